/*
 * Supplies the payee screens' fragment factory by handing PayeeDi the two view model factory
 * providers unresolved. Unlike the sibling factories, get() never calls Provider.get() itself.
 * Resolution happens later, whenever the fragment factory or its consumers ask the providers. The
 * static create and payeeFragmentFactory methods mirror the instance path for callers that wire
 * things by hand.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The providers themselves go to the module, so no view model factory is built with the
 * fragment factory. Supplies PayeeFragmentFactory from the module, given PayeeCreationPayeeInfoViewModel.Factory, PayeeCreationTypeSelectionViewModel.Factory.
 */
public final class PayeeDi_PayeeFragmentFactoryFactory implements Factory<PayeeFragmentFactory> {
  private final PayeeDi module;

  /**
   * Held as a Provider, not a value, and passed on unchanged, so every fragment factory built by
   * get() receives this same Provider object.
   */
  private final Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeCreationPayeeInfoViewModelFactoryProvider;

  private final Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeCreationTypeSelectionViewModelFactoryProvider;

  public PayeeDi_PayeeFragmentFactoryFactory(PayeeDi module, Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeCreationPayeeInfoViewModelFactoryProvider, Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeCreationTypeSelectionViewModelFactoryProvider) {
    this.module = module;
    this.payeeCreationPayeeInfoViewModelFactoryProvider = payeeCreationPayeeInfoViewModelFactoryProvider;
    this.payeeCreationTypeSelectionViewModelFactoryProvider = payeeCreationTypeSelectionViewModelFactoryProvider;
  }

  @Override
  public PayeeFragmentFactory get() {
    // Only Provider references are passed, so building the fragment factory cannot fail on a
    // missing or throwing view model dependency; such failures surface only when a provider is
    // queried.
    return payeeFragmentFactory(module, payeeCreationPayeeInfoViewModelFactoryProvider, payeeCreationTypeSelectionViewModelFactoryProvider);
  }

  public static PayeeDi_PayeeFragmentFactoryFactory create(PayeeDi module, Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeCreationPayeeInfoViewModelFactoryProvider, Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeCreationTypeSelectionViewModelFactoryProvider) {
    return new PayeeDi_PayeeFragmentFactoryFactory(module, payeeCreationPayeeInfoViewModelFactoryProvider, payeeCreationTypeSelectionViewModelFactoryProvider);
  }

  public static PayeeFragmentFactory payeeFragmentFactory(PayeeDi instance, Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeCreationPayeeInfoViewModelFactoryProvider, Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeCreationTypeSelectionViewModelFactoryProvider) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.payeeFragmentFactory(payeeCreationPayeeInfoViewModelFactoryProvider, payeeCreationTypeSelectionViewModelFactoryProvider));
  }
}
