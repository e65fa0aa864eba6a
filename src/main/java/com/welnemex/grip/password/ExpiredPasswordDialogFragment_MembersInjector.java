/*
 * Sets the view-model factory, GripBus and SmartLockUtil fields on an
 * ExpiredPasswordDialogFragment the caller has already made. injectMembers asks each of the three
 * providers for one value and assigns the values in a fixed order: factory, bus, then Smart Lock.
 * The static inject methods make the same assignments one at a time.
 */
package com.welnemex.grip.password;

import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.utils.GripBus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a ExpiredPasswordDialogFragment that already exists.
 */
public final class ExpiredPasswordDialogFragment_MembersInjector implements MembersInjector<ExpiredPasswordDialogFragment> {
  /**
   * The providers are kept unresolved, so nothing is built until injectMembers runs.
   */
  private final Provider<PasswordManagementViewModelFactory> viewModelFactoryProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  public ExpiredPasswordDialogFragment_MembersInjector(Provider<PasswordManagementViewModelFactory> viewModelFactoryProvider, Provider<GripBus> busProvider, Provider<SmartLockUtil> smartLockUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
  }

  public static MembersInjector<ExpiredPasswordDialogFragment> create(Provider<PasswordManagementViewModelFactory> viewModelFactoryProvider, Provider<GripBus> busProvider, Provider<SmartLockUtil> smartLockUtilProvider) {
    return new ExpiredPasswordDialogFragment_MembersInjector(viewModelFactoryProvider, busProvider, smartLockUtilProvider);
  }

  @Override
  public void injectMembers(ExpiredPasswordDialogFragment instance) {
    // A get happens on every call, so injecting the same fragment twice asks each provider again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
  }

  /**
   * The field is written directly, so it must not be private in the fragment or this line would
   * not compile.
   */
  public static void injectViewModelFactory(ExpiredPasswordDialogFragment instance, PasswordManagementViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(ExpiredPasswordDialogFragment instance, GripBus bus) {
    instance.bus = bus;
  }

  public static void injectSmartLockUtil(ExpiredPasswordDialogFragment instance, SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }
}
