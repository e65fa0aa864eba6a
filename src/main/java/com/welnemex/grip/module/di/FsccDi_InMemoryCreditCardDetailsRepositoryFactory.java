/*
 * Supplies an InMemoryCreditCardDetailsRepository by calling
 * FsccDi.inMemoryCreditCardDetailsRepository() with no inputs and rejecting a null result. It
 * keeps no instance, so each get() calls the module method again. Sharing one repository between
 * the use case factories that take it depends on how this factory is scoped where it is used.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FsccDi_InMemoryCreditCardDetailsRepositoryFactory implements Factory<InMemoryCreditCardDetailsRepository> {
  private final FsccDi module;

  public FsccDi_InMemoryCreditCardDetailsRepositoryFactory(FsccDi module) {
    this.module = module;
  }

  @Override
  public InMemoryCreditCardDetailsRepository get() {
    return inMemoryCreditCardDetailsRepository(module);
  }

  public static FsccDi_InMemoryCreditCardDetailsRepositoryFactory create(FsccDi module) {
    return new FsccDi_InMemoryCreditCardDetailsRepositoryFactory(module);
  }

  public static InMemoryCreditCardDetailsRepository inMemoryCreditCardDetailsRepository(
      FsccDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.inMemoryCreditCardDetailsRepository());
  }
}
