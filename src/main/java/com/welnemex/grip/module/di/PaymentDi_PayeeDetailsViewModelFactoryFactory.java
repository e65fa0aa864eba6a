/*
 * Produces a PayeeDetailsViewModelFactory through PaymentDi.payeeDetailsViewModelFactory. Its
 * inputs are the observe-details use case, the delete-payee use case and a DispatcherProvider. The
 * ObservePayeeDetailsViewStateUseCase and DeletePayeeUseCase factories in this set produce the
 * same types this one takes through its providers. get() resolves all three inputs and routes
 * through the static method for the null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PayeeDetailsViewModelFactory from the module, given ObservePayeeDetailsViewStateUseCase, DeletePayeeUseCase, DispatcherProvider.
 */
public final class PaymentDi_PayeeDetailsViewModelFactoryFactory implements Factory<PayeeDetailsViewModelFactory> {
  private final PaymentDi module;

  private final Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider;

  private final Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the three providers without resolving any of them.
   */
  public PaymentDi_PayeeDetailsViewModelFactoryFactory(PaymentDi module, Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider, Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.observePayeeDetailsViewStateUseCaseProvider = observePayeeDetailsViewStateUseCaseProvider;
    this.deletePayeeUseCaseProvider = deletePayeeUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PayeeDetailsViewModelFactory get() {
    // Resolves the inputs in order on every call: view-state use case, delete use case, then
    // dispatcher provider. A new PayeeDetailsViewModelFactory is therefore requested from the
    // module each time.
    return payeeDetailsViewModelFactory(module, observePayeeDetailsViewStateUseCaseProvider.get(), deletePayeeUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static PaymentDi_PayeeDetailsViewModelFactoryFactory create(PaymentDi module, Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider, Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PaymentDi_PayeeDetailsViewModelFactoryFactory(module, observePayeeDetailsViewStateUseCaseProvider, deletePayeeUseCaseProvider, dispatcherProviderProvider);
  }

  public static PayeeDetailsViewModelFactory payeeDetailsViewModelFactory(PaymentDi instance, ObservePayeeDetailsViewStateUseCase observePayeeDetailsViewStateUseCase, DeletePayeeUseCase deletePayeeUseCase, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.payeeDetailsViewModelFactory(observePayeeDetailsViewStateUseCase, deletePayeeUseCase, dispatcherProvider));
  }
}
