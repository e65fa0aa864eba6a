/*
 * Dagger's injector for the welcome fragment. injectMembers gets a value from each provider at
 * call time, sets the bus through the base fragment's injector, and then assigns the sign-in
 * view-model factory.
 */
package com.welnemex.grip.signin.welcome;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInWelcomeFragment that already exists.
 */
public final class SignInWelcomeFragment_MembersInjector implements MembersInjector<SignInWelcomeFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInWelcomeFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInWelcomeFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInWelcomeFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInWelcomeFragment instance) {
    // The bus field belongs to the base fragment, so the base fragment's injector writes it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the direct write requires a
   * non-private field.
   */
  public static void injectViewModelFactory(SignInWelcomeFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
