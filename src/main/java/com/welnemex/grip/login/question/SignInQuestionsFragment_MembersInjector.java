/*
 * Fills the security questions fragment's injected fields: first the bus field declared by the
 * base fragment, then the sign-in view model factory. Each injectMembers call reads both providers
 * again and writes the values straight into the fragment.
 */
package com.welnemex.grip.login.question;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInQuestionsFragment_MembersInjector implements MembersInjector<SignInQuestionsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInQuestionsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInQuestionsFragment> create(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInQuestionsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInQuestionsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInQuestionsFragment instance,
      SignInViewModelFactory viewModelFactory) {
    // This is a direct field write, so the Kotlin lateinit property must keep a setter that is not
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
