/*
 * Sets the four injected fields of an existing DepositSignUpProcessFragment, taking one value from
 * each provider per injectMembers call. Both bus values are assigned to a field named mBus, first
 * through BaseFragment_MembersInjector and then through this class's injectMBus, so the second
 * provider's value is written last. The scheduler provider and the user profile service fill the
 * fragment's lateinit properties, which throw if read before this runs.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositSignUpProcessFragment_MembersInjector implements MembersInjector<DepositSignUpProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> mBus2Provider;

  private final Provider<SchedulerProvider> mSchedulersProvider;

  private final Provider<UserProfileService> mUserProfileServiceProvider;

  public DepositSignUpProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<GripBus> mBus2Provider, Provider<SchedulerProvider> mSchedulersProvider, Provider<UserProfileService> mUserProfileServiceProvider) {
    this.mBusProvider = mBusProvider;
    this.mBus2Provider = mBus2Provider;
    this.mSchedulersProvider = mSchedulersProvider;
    this.mUserProfileServiceProvider = mUserProfileServiceProvider;
  }

  public static MembersInjector<DepositSignUpProcessFragment> create(Provider<GripBus> mBusProvider, Provider<GripBus> mBus2Provider, Provider<SchedulerProvider> mSchedulersProvider, Provider<UserProfileService> mUserProfileServiceProvider) {
    return new DepositSignUpProcessFragment_MembersInjector(mBusProvider, mBus2Provider, mSchedulersProvider, mUserProfileServiceProvider);
  }

  @Override
  public void injectMembers(DepositSignUpProcessFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMBus(instance, mBus2Provider.get());
    injectMSchedulers(instance, mSchedulersProvider.get());
    injectMUserProfileService(instance, mUserProfileServiceProvider.get());
  }

  public static void injectMBus(DepositSignUpProcessFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * The static inject methods can also set one field alone, given a value rather than a provider.
   */
  public static void injectMSchedulers(DepositSignUpProcessFragment instance, SchedulerProvider mSchedulers) {
    instance.mSchedulers = mSchedulers;
  }

  public static void injectMUserProfileService(DepositSignUpProcessFragment instance, UserProfileService mUserProfileService) {
    instance.mUserProfileService = mUserProfileService;
  }
}
