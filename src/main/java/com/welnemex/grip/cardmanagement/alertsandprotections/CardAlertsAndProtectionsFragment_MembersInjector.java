/*
 * Fills a CardAlertsAndProtectionsFragment's injected fields from Dagger providers. create builds
 * an injector from the two providers. injectMembers asks each provider for a value every time it
 * runs, and sets the bus field through the base fragment's injector before the view model factory
 * field.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardAlertsAndProtectionsFragment_MembersInjector implements MembersInjector<CardAlertsAndProtectionsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<CardAlertsAndProtectionsViewModel.Factory> viewModelFactoryProvider;

  public CardAlertsAndProtectionsFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<CardAlertsAndProtectionsViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardAlertsAndProtectionsFragment> create(Provider<GripBus> mBusProvider, Provider<CardAlertsAndProtectionsViewModel.Factory> viewModelFactoryProvider) {
    return new CardAlertsAndProtectionsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardAlertsAndProtectionsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment's viewModelFactory field directly, so that field must be visible from this
   * package.
   */
  public static void injectViewModelFactory(CardAlertsAndProtectionsFragment instance, CardAlertsAndProtectionsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
