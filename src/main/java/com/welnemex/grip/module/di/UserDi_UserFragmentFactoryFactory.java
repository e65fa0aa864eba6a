/*
 * Builds a UserFragmentFactory through UserDi. Unlike the sibling factories, it passes the two
 * view-model factories as Lazy wrappers instead of resolving them up front. Constructing this
 * class only stores the module and the providers. Each get() wraps the providers, asks the module
 * for a fragment factory, and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.user.view.UserFragmentFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UserFragmentFactoryFactory implements Factory<UserFragmentFactory> {
  private final UserDi module;

  private final Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider;

  private final Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider;

  public UserDi_UserFragmentFactoryFactory(UserDi module,
      Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider,
      Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider) {
    this.module = module;
    this.switchUserBottomSheetViewModelFactoryProvider = switchUserBottomSheetViewModelFactoryProvider;
    this.editPreferredNameViewModelFactoryProvider = editPreferredNameViewModelFactoryProvider;
  }

  @Override
  public UserFragmentFactory get() {
    // DoubleCheck.lazy defers each provider until the fragment factory first calls get() on the
    // wrapper, and then returns that same value on every later call. A new Lazy is made on each
    // call here, so this memoising is not shared between separate fragment factories.
    return userFragmentFactory(module, DoubleCheck.lazy(switchUserBottomSheetViewModelFactoryProvider), DoubleCheck.lazy(editPreferredNameViewModelFactoryProvider));
  }

  public static UserDi_UserFragmentFactoryFactory create(UserDi module,
      Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider,
      Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider) {
    return new UserDi_UserFragmentFactoryFactory(module, switchUserBottomSheetViewModelFactoryProvider, editPreferredNameViewModelFactoryProvider);
  }

  public static UserFragmentFactory userFragmentFactory(UserDi instance,
      Lazy<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactory,
      Lazy<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactory) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userFragmentFactory(switchUserBottomSheetViewModelFactory, editPreferredNameViewModelFactory));
  }
}
