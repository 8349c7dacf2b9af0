/*
 * Injects the HiltWorkerFactory field of ApplicationGlobal, taking the value from the provider
 * each time injectMembers runs.
 */
package com.renrenex.freecollagemaker.photocollage;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationGlobal_MembersInjector implements MembersInjector<ApplicationGlobal> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public ApplicationGlobal_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<ApplicationGlobal> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ApplicationGlobal_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(ApplicationGlobal instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(ApplicationGlobal instance,
      HiltWorkerFactory workerFactory) {
    // Assigning the field directly requires workerFactory to be non-private and visible within
    // this package.
    instance.workerFactory = workerFactory;
  }
}
