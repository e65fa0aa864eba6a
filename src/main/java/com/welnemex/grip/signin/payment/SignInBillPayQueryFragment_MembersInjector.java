/*
 * Dagger's injector for the bill pay question fragment. injectMembers draws a value from each
 * provider when called, then assigns the bus through the base fragment's injector and sets the
 * sign-in view-model factory after it.
 */
package com.welnemex.grip.signin.payment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInBillPayQueryFragment that already exists.
 */
public final class SignInBillPayQueryFragment_MembersInjector implements MembersInjector<SignInBillPayQueryFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInBillPayQueryFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInBillPayQueryFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInBillPayQueryFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInBillPayQueryFragment instance) {
    // The bus is a field of the base fragment, so the base fragment's injector sets it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be written without an injector instance; this direct write needs the
   * field to be non-private.
   */
  public static void injectViewModelFactory(SignInBillPayQueryFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
