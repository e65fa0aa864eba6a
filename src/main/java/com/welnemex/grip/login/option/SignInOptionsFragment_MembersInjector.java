/*
 * Fills the injected fields of the sign-in options fragment: first the bus field that the base
 * fragment declares, then the sign-in view model factory. Each injectMembers call reads both
 * providers again and writes the values straight into the fragment's fields.
 */
package com.welnemex.grip.login.option;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOptionsFragment_MembersInjector implements MembersInjector<SignInOptionsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInOptionsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInOptionsFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInOptionsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInOptionsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInOptionsFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // This is a plain field write, so the fragment's Kotlin property must stay a lateinit var
    // whose setter is not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
