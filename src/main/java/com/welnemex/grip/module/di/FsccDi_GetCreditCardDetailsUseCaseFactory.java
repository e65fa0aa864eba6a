/*
 * Produces a GetCreditCardDetailsUseCase from three inputs: the payment network service, the
 * current-user use case and the in-memory credit card details repository. get() resolves each
 * provider in that order and passes the results to FsccDi.getCreditCardDetailsUseCase through the
 * static getCreditCardDetailsUseCase method, which refuses a null result. The network service type
 * here is the one FsccDi_FsccPaymentNetworkServiceFactory produces. The repository type is the one
 * FsccDi_InMemoryCreditCardDetailsRepositoryFactory produces.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_GetCreditCardDetailsUseCaseFactory implements Factory<GetCreditCardDetailsUseCase> {
  private final FsccDi module;

  private final Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Named after the cache parameter it feeds; it supplies the InMemoryCreditCardDetailsRepository
   * that the use case is given as its cache.
   */
  private final Provider<InMemoryCreditCardDetailsRepository> cacheProvider;

  public FsccDi_GetCreditCardDetailsUseCaseFactory(FsccDi module,
      Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<InMemoryCreditCardDetailsRepository> cacheProvider) {
    this.module = module;
    this.fsccPaymentNetworkServiceProvider = fsccPaymentNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetCreditCardDetailsUseCase get() {
    return getCreditCardDetailsUseCase(module, fsccPaymentNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), cacheProvider.get());
  }

  public static FsccDi_GetCreditCardDetailsUseCaseFactory create(FsccDi module,
      Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<InMemoryCreditCardDetailsRepository> cacheProvider) {
    return new FsccDi_GetCreditCardDetailsUseCaseFactory(module, fsccPaymentNetworkServiceProvider, requireCurrentUserUseCaseProvider, cacheProvider);
  }

  public static GetCreditCardDetailsUseCase getCreditCardDetailsUseCase(FsccDi instance,
      FSCCPaymentNetworkService fsccPaymentNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      InMemoryCreditCardDetailsRepository cache) {
    // Throws a NullPointerException instead of returning null when the module method yields no use
    // case.
    return Preconditions.checkNotNullFromProvides(instance.getCreditCardDetailsUseCase(fsccPaymentNetworkService, requireCurrentUserUseCase, cache));
  }
}
