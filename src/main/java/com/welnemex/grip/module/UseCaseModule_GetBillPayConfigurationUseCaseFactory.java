/*
 * Supplies GetBillPayConfigurationUseCase objects by handing resolved dependencies to
 * UseCaseModule.getBillPayConfigurationUseCase. The constructor only stores the module and three
 * providers, and nothing is resolved at that point. get() pulls the current-user use case, the
 * bill-pay network service and the dispatchers, in that order, and passes them through the static
 * helper. The helper calls the module and rejects a null result, so a module method returning null
 * fails here rather than at some later use.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetBillPayConfigurationUseCaseFactory implements Factory<GetBillPayConfigurationUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a Provider so the current-user use case is looked up on each get() call, not when this
   * factory is built.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<BillPayConfigurationNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_GetBillPayConfigurationUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<BillPayConfigurationNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetBillPayConfigurationUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order.
    // Each call goes back to the module; whether the same object comes back depends on the module
    // and the providers, not on this class.
    return getBillPayConfigurationUseCase(module, requireCurrentUserUseCaseProvider.get(), networkServiceProvider.get(), dispatchersProvider.get());
  }

  /**
   * Returns a new factory on every call and stores the arguments as given, without null checks.
   */
  public static UseCaseModule_GetBillPayConfigurationUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<BillPayConfigurationNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_GetBillPayConfigurationUseCaseFactory(module, requireCurrentUserUseCaseProvider, networkServiceProvider, dispatchersProvider);
  }

  /**
   * Can also be called with dependencies that are already resolved. It throws NullPointerException
   * if the module method returns null.
   */
  public static GetBillPayConfigurationUseCase getBillPayConfigurationUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, BillPayConfigurationNetworkService networkService, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.getBillPayConfigurationUseCase(requireCurrentUserUseCase, networkService, dispatchers));
  }
}
