package com.renrenex.freecollagemaker.photocollage;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class, written as the Hilt
 * processor would generate it (the processor does not run in this build).
 */
public abstract class Hilt_ApplicationGlobal extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so the application is injected at most once, even if it is called
   * again.
   */
  private boolean injected = false;

  /**
   * The manager builds the singleton component on first request, with this application as the
   * context module's context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationGlobal_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationGlobal.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are set by the time the subclass's
    // own onCreate code runs after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // ApplicationGlobal extends Hilt_ApplicationGlobal
      ((ApplicationGlobal_GeneratedInjector) generatedComponent()).injectApplicationGlobal(UnsafeCasts.<ApplicationGlobal>unsafeCast(this));
    }
  }
}
