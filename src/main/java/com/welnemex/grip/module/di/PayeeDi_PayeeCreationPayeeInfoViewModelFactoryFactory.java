/*
 * Builds the payee-information view model factory by resolving three dependencies through their
 * providers and handing them to the matching PayeeDi method. A Dagger component calls get(). get()
 * resolves each provider once per call and delegates to the static method, which callers that
 * already hold concrete instances can also call directly. The module instance is fixed at
 * construction, so every factory produced comes from the same PayeeDi object.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PayeeCreationPayeeInfoViewModel.Factory from the module, given RoutingNumberValidationUseCase, PayeeCreationUseCase, DispatcherProvider.
 */
public final class PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory implements Factory<PayeeCreationPayeeInfoViewModel.Factory> {
  private final PayeeDi module;

  private final Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;

  private final Provider<PayeeCreationUseCase> payeeCreationUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory(PayeeDi module, Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider, Provider<PayeeCreationUseCase> payeeCreationUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.routingNumberValidationUseCaseProvider = routingNumberValidationUseCaseProvider;
    this.payeeCreationUseCaseProvider = payeeCreationUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PayeeCreationPayeeInfoViewModel.Factory get() {
    // Providers are resolved left to right on every call and nothing is cached here, so whether
    // repeated calls share instances depends on those providers and on the module method.
    return payeeCreationPayeeInfoViewModelFactory(module, routingNumberValidationUseCaseProvider.get(), payeeCreationUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory create(PayeeDi module, Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider, Provider<PayeeCreationUseCase> payeeCreationUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory(module, routingNumberValidationUseCaseProvider, payeeCreationUseCaseProvider, dispatcherProviderProvider);
  }

  public static PayeeCreationPayeeInfoViewModel.Factory payeeCreationPayeeInfoViewModelFactory(PayeeDi instance, RoutingNumberValidationUseCase routingNumberValidationUseCase, PayeeCreationUseCase payeeCreationUseCase, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.payeeCreationPayeeInfoViewModelFactory(routingNumberValidationUseCase, payeeCreationUseCase, dispatcherProvider));
  }
}
