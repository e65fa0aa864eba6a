/*
 * Provides a SelectTransferClassUseCase to Dagger. It draws an AggTransferApi, the current-user
 * use case, a DefaultApiErrorHandler and a DispatcherProvider from their providers and passes them
 * to the module's selectTransferClassUseCase. The static helper wraps that module call with a null
 * check, and get() reuses it.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SelectTransferClassUseCaseFactory implements Factory<SelectTransferClassUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the transfer API. It is resolved only when get() runs.
   */
  private final Provider<AggTransferApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only saves the module and providers. Nothing is built at this point.
   */
  public UseCaseModule_SelectTransferClassUseCaseFactory(UseCaseModule module, Provider<AggTransferApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SelectTransferClassUseCase get() {
    // Every get() resolves the providers again in parameter order and asks the module for a use
    // case built from those values.
    return selectTransferClassUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), handlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static UseCaseModule_SelectTransferClassUseCaseFactory create(UseCaseModule module, Provider<AggTransferApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Same effect as the constructor, offered as a static method with the same argument order.
    return new UseCaseModule_SelectTransferClassUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, handlerProvider, dispatcherProviderProvider);
  }

  public static SelectTransferClassUseCase selectTransferClassUseCase(UseCaseModule instance, AggTransferApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler handler, DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so get() either returns a non-null
    // use case or fails.
    return Preconditions.checkNotNullFromProvides(instance.selectTransferClassUseCase(api, requireCurrentUserUseCase, handler, dispatcherProvider));
  }
}
