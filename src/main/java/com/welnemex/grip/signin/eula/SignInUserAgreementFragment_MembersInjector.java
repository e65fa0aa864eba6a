/*
 * Dagger's injector for the user agreement fragment. injectMembers takes a value from each
 * provider at the time of the call and assigns it: the bus first, through the base fragment's
 * injector, then the sign-in view-model factory.
 */
package com.welnemex.grip.signin.eula;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInUserAgreementFragment that already exists.
 */
public final class SignInUserAgreementFragment_MembersInjector implements MembersInjector<SignInUserAgreementFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInUserAgreementFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInUserAgreementFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInUserAgreementFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInUserAgreementFragment instance) {
    // The bus field is declared on the base fragment, so the base fragment's injector sets it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so other code can set the field without an injector instance; it writes the field
   * directly, so the field cannot be private.
   */
  public static void injectViewModelFactory(SignInUserAgreementFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
