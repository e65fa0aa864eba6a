/*
 * Provides the two-factor enrollments repository straight from the TwoFactorDi module, whose
 * method here takes no inputs and whose result is checked for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorDi_TwoFactorRepositoryFactory implements Factory<TwoFactorEnrollmentsRepository> {
  private final TwoFactorDi module;

  public TwoFactorDi_TwoFactorRepositoryFactory(TwoFactorDi module) {
    this.module = module;
  }

  @Override
  public TwoFactorEnrollmentsRepository get() {
    // No dependencies are resolved; each call goes directly to the module, so how often a
    // repository is created is decided there.
    return twoFactorRepository(module);
  }

  public static TwoFactorDi_TwoFactorRepositoryFactory create(TwoFactorDi module) {
    return new TwoFactorDi_TwoFactorRepositoryFactory(module);
  }

  public static TwoFactorEnrollmentsRepository twoFactorRepository(TwoFactorDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorRepository());
  }
}
