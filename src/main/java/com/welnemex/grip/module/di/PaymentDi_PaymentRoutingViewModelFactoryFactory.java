/*
 * Creates the PaymentRoutingViewModelFactory by giving PaymentDi.paymentRoutingViewModelFactory a
 * PaymentRoutingUseCase and a DispatcherProvider. Resolution waits until get(). Every call goes
 * back through the module, so this class alone does not make the view-model factory a single
 * shared instance.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentRoutingViewModelFactory from the module, given PaymentRoutingUseCase, DispatcherProvider.
 */
public final class PaymentDi_PaymentRoutingViewModelFactoryFactory implements Factory<PaymentRoutingViewModelFactory> {
  private final PaymentDi module;

  private final Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public PaymentDi_PaymentRoutingViewModelFactoryFactory(PaymentDi module, Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.paymentRoutingUseCaseProvider = paymentRoutingUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PaymentRoutingViewModelFactory get() {
    // The routing use case is resolved first, then the dispatcher provider. An exception from
    // either provider leaves get() before the module is ever invoked.
    return paymentRoutingViewModelFactory(module, paymentRoutingUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static PaymentDi_PaymentRoutingViewModelFactoryFactory create(PaymentDi module, Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PaymentDi_PaymentRoutingViewModelFactoryFactory(module, paymentRoutingUseCaseProvider, dispatcherProviderProvider);
  }

  public static PaymentRoutingViewModelFactory paymentRoutingViewModelFactory(PaymentDi instance, PaymentRoutingUseCase paymentRoutingUseCase, DispatcherProvider dispatcherProvider) {
    // Non-null check on the module's return value; a null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.paymentRoutingViewModelFactory(paymentRoutingUseCase, dispatcherProvider));
  }
}
