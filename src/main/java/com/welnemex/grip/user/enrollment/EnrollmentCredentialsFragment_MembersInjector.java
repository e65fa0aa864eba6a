/*
 * Writes two providers' values into an EnrollmentCredentialsFragment. The GripBus field declared
 * on BaseFragment is delegated to BaseFragment_MembersInjector, then a SignInViewModelFactory goes
 * into the viewModelFactory field. injectMembers sets them in that order, each from a fresh
 * Provider.get call.
 */
package com.welnemex.grip.user.enrollment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a EnrollmentCredentialsFragment that already exists.
 */
public final class EnrollmentCredentialsFragment_MembersInjector implements MembersInjector<EnrollmentCredentialsFragment> {
  private final Provider<GripBus> mBusProvider;

  /**
   * The same SignInViewModelFactory type is injected into the user lookup and recovery lookup
   * fragments, so all three reach the sign-in view model through it.
   */
  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public EnrollmentCredentialsFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnrollmentCredentialsFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new EnrollmentCredentialsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnrollmentCredentialsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set with an already prepared factory and no injector instance.
   */
  public static void injectViewModelFactory(EnrollmentCredentialsFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
