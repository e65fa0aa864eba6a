/*
 * Supplies the PaymentsLandingViewModelFactory from an ObservePaymentLandingListsUseCase and a
 * DispatcherProvider through PaymentDi.payeeListViewModelFactory. Its first input has the type
 * produced by PaymentDi_ObservePayeeListViewStateUseCaseFactory. When the two are wired together,
 * the landing-lists use case flows from that binding into this factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentsLandingViewModelFactory from the module, given ObservePaymentLandingListsUseCase, DispatcherProvider.
 */
public final class PaymentDi_PayeeListViewModelFactoryFactory implements Factory<PaymentsLandingViewModelFactory> {
  private final PaymentDi module;

  private final Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public PaymentDi_PayeeListViewModelFactoryFactory(PaymentDi module, Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.observePaymentLandingListsUseCaseProvider = observePaymentLandingListsUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PaymentsLandingViewModelFactory get() {
    // Both providers are resolved again on each call, the use case first; no previous result is
    // reused.
    return payeeListViewModelFactory(module, observePaymentLandingListsUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static PaymentDi_PayeeListViewModelFactoryFactory create(PaymentDi module, Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PaymentDi_PayeeListViewModelFactoryFactory(module, observePaymentLandingListsUseCaseProvider, dispatcherProviderProvider);
  }

  public static PaymentsLandingViewModelFactory payeeListViewModelFactory(PaymentDi instance, ObservePaymentLandingListsUseCase observePaymentLandingListsUseCase, DispatcherProvider dispatcherProvider) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payeeListViewModelFactory(observePaymentLandingListsUseCase, dispatcherProvider));
  }
}
