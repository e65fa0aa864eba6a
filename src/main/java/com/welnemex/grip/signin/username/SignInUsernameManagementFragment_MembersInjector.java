/*
 * Dagger's injector for the username-change fragment. injectMembers takes a value from each of
 * three providers at the time of the call. It sets the bus through the base fragment's injector,
 * then the sign-in view-model factory, then the factory that builds
 * SignInUsernameManagementViewModel.
 */
package com.welnemex.grip.signin.username;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInUsernameManagementFragment that already exists.
 */
public final class SignInUsernameManagementFragment_MembersInjector implements MembersInjector<SignInUsernameManagementFragment> {
  private final Provider<GripBus> mBusProvider;

  /**
   * The fragment gets two factories. This one has the SignInViewModelFactory type that the other
   * sign-in fragments also receive. The next one is SignInUsernameManagementViewModelFactory,
   * which builds only the username-change view model.
   */
  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  private final Provider<SignInUsernameManagementViewModelFactory> viewModelFactoryProvider;

  public SignInUsernameManagementFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> signInViewModelFactoryProvider, Provider<SignInUsernameManagementViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInUsernameManagementFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> signInViewModelFactoryProvider, Provider<SignInUsernameManagementViewModelFactory> viewModelFactoryProvider) {
    return new SignInUsernameManagementFragment_MembersInjector(mBusProvider, signInViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInUsernameManagementFragment instance) {
    // The bus is declared on the base fragment, so the base fragment's injector sets it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectSignInViewModelFactory(instance, signInViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSignInViewModelFactory(SignInUsernameManagementFragment instance, SignInViewModelFactory signInViewModelFactory) {
    instance.signInViewModelFactory = signInViewModelFactory;
  }

  public static void injectViewModelFactory(SignInUsernameManagementFragment instance, SignInUsernameManagementViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
