/*
 * Supplies an ExistingSignedInUserDetector to the dependency graph by taking a UUID from
 * idProvider and passing it to the matching GripLibModule method, then rejecting a null result.
 * The constructor and create only store the module and the provider, so nothing is computed until
 * get() is called. Each get() repeats the whole lookup because the class keeps no result between
 * calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory implements Factory<ExistingSignedInUserDetector> {
  private final GripLibModule module;

  /**
   * This provider is asked once per get() call, and the UUID it yields on that call is the only
   * value passed to the module method.
   */
  private final Provider<UUID> idProvider;

  public GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory(
      GripLibModule module, Provider<UUID> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  @Override
  public ExistingSignedInUserDetector get() {
    // The UUID is resolved before the module method runs, because Java evaluates arguments first,
    // so an exception from idProvider surfaces here and the module is never reached.
    return provideOnUserDetailsUpdatedListener$application_productionComenityRelease(module, idProvider.get());
  }

  public static GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory create(
      GripLibModule module, Provider<UUID> idProvider) {
    return new GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory(module, idProvider);
  }

  public static ExistingSignedInUserDetector provideOnUserDetailsUpdatedListener$application_productionComenityRelease(
      GripLibModule instance, UUID id) {
    // The static form lets a caller that already holds a UUID skip the provider.
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // is never passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideOnUserDetailsUpdatedListener$application_productionComenityRelease(id));
  }
}
