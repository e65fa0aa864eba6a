/*
 * A Dagger MembersInjector for the date-selection dialog. injectMembers takes one
 * TravelNoticesDateSelectionViewModelFactory from its Provider and writes it into the fragment's
 * lateinit viewModelFactory field. This must happen before the fragment's viewModels delegate is
 * first read, since that delegate calls the factory.
 */
package com.welnemex.grip.travelnotice.view;

import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TravelNoticesDateSelectionDialogFragment_MembersInjector implements MembersInjector<TravelNoticesDateSelectionDialogFragment> {
  private final Provider<TravelNoticesDateSelectionViewModelFactory> viewModelFactoryProvider;

  public TravelNoticesDateSelectionDialogFragment_MembersInjector(Provider<TravelNoticesDateSelectionViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelNoticesDateSelectionDialogFragment> create(Provider<TravelNoticesDateSelectionViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticesDateSelectionDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelNoticesDateSelectionDialogFragment instance) {
    // Provider.get runs on every injection, so whether fragments share a factory depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance.
   */
  public static void injectViewModelFactory(TravelNoticesDateSelectionDialogFragment instance, TravelNoticesDateSelectionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
