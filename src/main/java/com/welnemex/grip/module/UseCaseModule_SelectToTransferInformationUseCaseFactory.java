/*
 * Supplies a SelectToTransferInformationUseCase by resolving an AggTransferApi, the current-user
 * use case, a DefaultApiErrorHandler and a DispatcherProvider. It passes them to the module's
 * method of the same name. get() is the factory path, and the static helper is the single place
 * where the module is called and its result null-checked.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SelectToTransferInformationUseCaseFactory implements Factory<SelectToTransferInformationUseCase> {
  private final UseCaseModule module;

  /**
   * Provider of the AggTransferApi given to the module as its first dependency.
   */
  private final Provider<AggTransferApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The five arguments are stored as-is. Resolution of the four providers waits until get().
   */
  public UseCaseModule_SelectToTransferInformationUseCaseFactory(UseCaseModule module, Provider<AggTransferApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SelectToTransferInformationUseCase get() {
    // All four providers are resolved on each invocation, left to right, so a failure in an
    // earlier provider prevents the later ones from being asked.
    return selectToTransferInformationUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), handlerProvider.get(), dispatcherProviderProvider.get());
  }

  public static UseCaseModule_SelectToTransferInformationUseCaseFactory create(UseCaseModule module, Provider<AggTransferApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> handlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // A static alternative to the constructor. The arguments are passed through in the same order.
    return new UseCaseModule_SelectToTransferInformationUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, handlerProvider, dispatcherProviderProvider);
  }

  public static SelectToTransferInformationUseCase selectToTransferInformationUseCase(UseCaseModule instance, AggTransferApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler handler, DispatcherProvider dispatcherProvider) {
    // The module's result is checked for null, and a NullPointerException is thrown instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.selectToTransferInformationUseCase(api, requireCurrentUserUseCase, handler, dispatcherProvider));
  }
}
