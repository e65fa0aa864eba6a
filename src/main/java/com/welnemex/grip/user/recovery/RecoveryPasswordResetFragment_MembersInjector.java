/*
 * Sets the two injected fields of an existing RecoveryPasswordResetFragment from providers that
 * are kept since construction. Nothing is fetched until injectMembers runs. It asks each provider
 * once per call, first for the bus and then for the view model factory. Whether repeated calls
 * give the same objects depends on the providers' scopes.
 */
package com.welnemex.grip.user.recovery;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a RecoveryPasswordResetFragment that already exists.
 */
public final class RecoveryPasswordResetFragment_MembersInjector implements MembersInjector<RecoveryPasswordResetFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  public RecoveryPasswordResetFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecoveryPasswordResetFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider) {
    return new RecoveryPasswordResetFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecoveryPasswordResetFragment instance) {
    // The bus field belongs to the base fragment, so that class's own injector sets it, ahead of
    // this fragment's field.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RecoveryPasswordResetFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
