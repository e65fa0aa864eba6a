/*
 * Supplies ObserveInMemoryCreditCardRepositoryUseCase objects by resolving the
 * InMemoryCreditCardDetailsRepository provider and passing it to
 * FsccDi.observeInMemoryCCDetailsUseCase. Each get() resolves the repository again and reruns the
 * module method. Whether different use cases share one repository depends on how that provider is
 * bound. A null result from the module is rejected with a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_ObserveInMemoryCCDetailsUseCaseFactory implements Factory<ObserveInMemoryCreditCardRepositoryUseCase> {
  private final FsccDi module;

  private final Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider;

  public FsccDi_ObserveInMemoryCCDetailsUseCaseFactory(FsccDi module,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider) {
    this.module = module;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
  }

  @Override
  public ObserveInMemoryCreditCardRepositoryUseCase get() {
    return observeInMemoryCCDetailsUseCase(module, inMemoryCacheProvider.get());
  }

  public static FsccDi_ObserveInMemoryCCDetailsUseCaseFactory create(FsccDi module,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider) {
    // Only forwards to the constructor, with no null checks.
    return new FsccDi_ObserveInMemoryCCDetailsUseCaseFactory(module, inMemoryCacheProvider);
  }

  public static ObserveInMemoryCreditCardRepositoryUseCase observeInMemoryCCDetailsUseCase(
      FsccDi instance, InMemoryCreditCardDetailsRepository inMemoryCache) {
    return Preconditions.checkNotNullFromProvides(instance.observeInMemoryCCDetailsUseCase(inMemoryCache));
  }
}
