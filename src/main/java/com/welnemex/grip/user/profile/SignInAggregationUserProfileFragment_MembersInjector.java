/*
 * Injects three fields into a SignInAggregationUserProfileFragment. The bus field belongs to the
 * base fragment, so it is set through the static method of the base fragment's injector. The two
 * view-model factory fields are set by this class's own static methods. Providers are stored at
 * construction and resolved on every injectMembers call.
 */
package com.welnemex.grip.user.profile;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInAggregationUserProfileFragment_MembersInjector implements MembersInjector<SignInAggregationUserProfileFragment> {
  /**
   * Supplies a field declared on the base fragment, not on this fragment, which is why
   * injectMembers routes it through another injector.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  private final Provider<SignInAggregationUserProfileViewModelFactory> userProfileViewModelFactoryProvider;

  public SignInAggregationUserProfileFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider,
      Provider<SignInAggregationUserProfileViewModelFactory> userProfileViewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
    this.userProfileViewModelFactoryProvider = userProfileViewModelFactoryProvider;
  }

  public static MembersInjector<SignInAggregationUserProfileFragment> create(
      Provider<GripBus> mBusProvider, Provider<SignInViewModelFactory> signInViewModelFactoryProvider,
      Provider<SignInAggregationUserProfileViewModelFactory> userProfileViewModelFactoryProvider) {
    return new SignInAggregationUserProfileFragment_MembersInjector(mBusProvider, signInViewModelFactoryProvider, userProfileViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInAggregationUserProfileFragment instance) {
    // The base-class field is set before the subclass fields; a failing provider here leaves both
    // factory fields unset.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectSignInViewModelFactory(instance, signInViewModelFactoryProvider.get());
    injectUserProfileViewModelFactory(instance, userProfileViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; a null value is
   * stored without a check.
   */
  public static void injectSignInViewModelFactory(SignInAggregationUserProfileFragment instance,
      SignInViewModelFactory signInViewModelFactory) {
    instance.signInViewModelFactory = signInViewModelFactory;
  }

  /**
   * Sets the factory for this screen's own view model, separate from the sign-in factory set just
   * above.
   */
  public static void injectUserProfileViewModelFactory(
      SignInAggregationUserProfileFragment instance,
      SignInAggregationUserProfileViewModelFactory userProfileViewModelFactory) {
    instance.userProfileViewModelFactory = userProfileViewModelFactory;
  }
}
