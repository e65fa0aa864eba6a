/*
 * Dagger's injector for the bill pay credentials fragment. injectMembers asks each of its two
 * providers for a value when it runs. It assigns the bus through the base fragment's injector and
 * then sets the sign-in view-model factory.
 */
package com.welnemex.grip.signin.payment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInBillPayCredentialsFragment that already exists.
 */
public final class SignInBillPayCredentialsFragment_MembersInjector implements MembersInjector<SignInBillPayCredentialsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInBillPayCredentialsFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInBillPayCredentialsFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInBillPayCredentialsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInBillPayCredentialsFragment instance) {
    // The bus field is declared on the base fragment, so the base injector's static method writes
    // it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the direct write needs a
   * non-private field.
   */
  public static void injectViewModelFactory(SignInBillPayCredentialsFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
