/*
 * Fills a PaymentProcessFragment's injected members for Dagger: injectMembers takes a fresh value
 * from each provider on every call, sets the GripBus through the base fragment's injector and then
 * sets the view model factory through injectViewModelFactory.
 */
package com.welnemex.grip.payment.process;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentProcessFragment_MembersInjector implements MembersInjector<PaymentProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<PaymentProcessViewModel.Factory> viewModelFactoryProvider;

  public PaymentProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<PaymentProcessViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentProcessFragment> create(Provider<GripBus> mBusProvider, Provider<PaymentProcessViewModel.Factory> viewModelFactoryProvider) {
    return new PaymentProcessFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentProcessFragment instance) {
    // The bus belongs to the base fragment, so that fragment's own injector sets it rather than
    // this class.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and writing the field directly, so it can be called without an injector instance, and
   * the field has to be visible from this package.
   */
  public static void injectViewModelFactory(PaymentProcessFragment instance, PaymentProcessViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
