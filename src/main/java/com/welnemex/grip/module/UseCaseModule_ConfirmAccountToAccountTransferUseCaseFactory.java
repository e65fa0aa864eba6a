/*
 * Creates a ConfirmAccountToAccountTransferUseCase by resolving an AggTransferApi, a
 * RequireCurrentUserUseCase, a DefaultApiErrorHandler and a DispatcherProvider from providers and
 * passing them to UseCaseModule.confirmAccountToAccountTransferUseCase. The providers are resolved
 * only inside get(), once per call, and the static helper rejects a null module result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory implements Factory<ConfirmAccountToAccountTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<AggTransferApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Keeps the providers unresolved; the cost of building the AggTransferApi and the other
   * dependencies is paid only when get() runs.
   */
  public UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory(UseCaseModule module, Provider<AggTransferApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Each call yields whatever the module builds from the providers' current values; no result is
   * cached by this class.
   */
  @Override
  public ConfirmAccountToAccountTransferUseCase get() {
    return confirmAccountToAccountTransferUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), handlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory create(UseCaseModule module, Provider<AggTransferApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, handlerProvider, dispatcherProviderProvider);
  }

  /**
   * Runs the module method directly; checkNotNullFromProvides throws NullPointerException if it
   * returns null, so get() never hands out null.
   */
  public static ConfirmAccountToAccountTransferUseCase confirmAccountToAccountTransferUseCase(UseCaseModule instance, AggTransferApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler handler, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.confirmAccountToAccountTransferUseCase(api, requireCurrentUserUseCase, handler, dispatcherProvider));
  }
}
