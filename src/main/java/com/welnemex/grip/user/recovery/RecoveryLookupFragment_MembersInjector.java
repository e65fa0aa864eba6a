/*
 * Sets three fields on an existing RecoveryLookupFragment in turn: the GripBus from BaseFragment
 * via BaseFragment_MembersInjector, then its SignInViewModelFactory and its NuDetectManager. It
 * follows the same pattern as UserLookupFragment_MembersInjector, taking a value from each
 * Provider on every injectMembers call. This fragment receives its dependencies through fields
 * after construction, unlike the recovery fragments that RecoveryFragmentFactory builds with
 * constructor arguments.
 */
package com.welnemex.grip.user.recovery;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a RecoveryLookupFragment that already exists.
 */
public final class RecoveryLookupFragment_MembersInjector implements MembersInjector<RecoveryLookupFragment> {
  private final Provider<GripBus> mBusProvider;

  /**
   * The same factory type is used by the enrollment injectors, so the recovery lookup and the
   * enrollment screens reach their view models through one SignInViewModelFactory type.
   */
  private final Provider<SignInViewModelFactory> viewModelFactoryProvider;

  private final Provider<NuDetectManager> nuDetectManagerProvider;

  public RecoveryLookupFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider, Provider<NuDetectManager> nuDetectManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
  }

  public static MembersInjector<RecoveryLookupFragment> create(Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> viewModelFactoryProvider, Provider<NuDetectManager> nuDetectManagerProvider) {
    return new RecoveryLookupFragment_MembersInjector(mBusProvider, viewModelFactoryProvider, nuDetectManagerProvider);
  }

  @Override
  public void injectMembers(RecoveryLookupFragment instance) {
    // The base class field is set first, then this fragment's two fields, in the order the
    // constructor took their providers.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNuDetectManager(instance, nuDetectManagerProvider.get());
  }

  public static void injectViewModelFactory(RecoveryLookupFragment instance, SignInViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static, so this one field can be assigned directly without the injector instance.
   */
  public static void injectNuDetectManager(RecoveryLookupFragment instance, NuDetectManager nuDetectManager) {
    instance.nuDetectManager = nuDetectManager;
  }
}
