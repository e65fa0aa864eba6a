/*
 * Sets the bus and the sign-in view-model factory on a SignInPasswordManagementFragment the caller
 * has already made. The bus field is set through BaseFragment_MembersInjector, which fills the
 * base fragment's field. The fragment's own viewModelFactory field is then set by this class.
 */
package com.welnemex.grip.password;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a SignInPasswordManagementFragment that already exists.
 */
public final class SignInPasswordManagementFragment_MembersInjector implements MembersInjector<SignInPasswordManagementFragment> {
  /**
   * The bus provider feeds the base class's mBus field, not a field declared by the subclass.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public SignInPasswordManagementFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInPasswordManagementFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new SignInPasswordManagementFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Each call fetches a fresh value from both providers.
   */
  @Override
  public void injectMembers(SignInPasswordManagementFragment instance) {
    // Base-class fields go first, then the subclass's own.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private in the fragment.
   */
  public static void injectViewModelFactory(SignInPasswordManagementFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
