/*
 * Binds the activity_all_collage_presets layout to typed fields: a banner container, a
 * RecyclerView and a toolbar under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and either builds the binding or
 * throws naming the first view it could not find, so a returned instance never holds a null field.
 */
package com.renrenex.freecollagemaker.photocollage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renrenex.freecollagemaker.photocollage.R;

public final class ActivityAllCollagePresetsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(). bind casts the given view to ConstraintLayout only
   * after all three lookups pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAllCollagePresetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBannerAd, @NonNull RecyclerView rv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityAllCollagePresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so the parent only shapes layout params. Attaching is
   * done here by addView when asked, and asking with a null parent throws NullPointerException at
   * that call.
   */
  @NonNull
  public static ActivityAllCollagePresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_collage_presets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the banner container, the list and the toolbar in that order, and returns only when
   * all three exist.
   */
  @NonNull
  public static ActivityAllCollagePresetsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAllCollagePresetsBinding((ConstraintLayout) rootView, flBannerAd, rv,
          toolbar);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, it is R.id.rv
    // when the banner container was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
