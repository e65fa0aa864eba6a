/*
 * Builds a GetProviderCheckImagesUseCase from four dependencies: the transaction API, the
 * current-user use case, the transaction images cache and the dispatchers. The constructor only
 * stores their providers. get() resolves all four in that order and passes them, with the
 * TransactionDi module, to the static getProviderCheckImagesUseCase, which calls the module method
 * and checks the result for null. The images cache comes from its own provider, so that provider,
 * not this class, decides whether the use case shares one cache with other objects.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_GetProviderCheckImagesUseCaseFactory implements Factory<GetProviderCheckImagesUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TransactionImagesCache> transactionImagesCacheProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_GetProviderCheckImagesUseCaseFactory(TransactionDi module, Provider<TransactionApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TransactionImagesCache> transactionImagesCacheProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.transactionImagesCacheProvider = transactionImagesCacheProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Four provider lookups happen per call. If any lookup throws, the later ones and the module
   * method are skipped and the exception reaches the caller.
   */
  @Override
  public GetProviderCheckImagesUseCase get() {
    return getProviderCheckImagesUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), transactionImagesCacheProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_GetProviderCheckImagesUseCaseFactory create(TransactionDi module, Provider<TransactionApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TransactionImagesCache> transactionImagesCacheProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_GetProviderCheckImagesUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, transactionImagesCacheProvider, dispatchersProvider);
  }

  /**
   * Entry point for callers that already hold the four dependencies; a null from the module raises
   * NullPointerException.
   */
  public static GetProviderCheckImagesUseCase getProviderCheckImagesUseCase(TransactionDi instance, TransactionApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, TransactionImagesCache transactionImagesCache, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.getProviderCheckImagesUseCase(api, requireCurrentUserUseCase, transactionImagesCache, dispatchers));
  }
}
