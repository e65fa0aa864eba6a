/*
 * A Dagger MembersInjector that fills the fields of a ScheduledTransferProcessFragment. At
 * injection time it takes the base fragment's bus, this class's bus and the view model factory
 * from their providers, and writes them straight into the fields.
 */
package com.welnemex.grip.transfer.scheduled;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduledTransferProcessFragment_MembersInjector implements MembersInjector<ScheduledTransferProcessFragment> {
  /**
   * Feeds the mBus field declared by the base fragment; busProvider feeds this class's own bus
   * field.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<ScheduledTransferViewModel.Factory> viewModelFactoryProvider;

  public ScheduledTransferProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<GripBus> busProvider, Provider<ScheduledTransferViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScheduledTransferProcessFragment> create(Provider<GripBus> mBusProvider, Provider<GripBus> busProvider, Provider<ScheduledTransferViewModel.Factory> viewModelFactoryProvider) {
    return new ScheduledTransferProcessFragment_MembersInjector(mBusProvider, busProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduledTransferProcessFragment instance) {
    // The base class field is set first, then this class's fields. Each provider's get runs once
    // per injection.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectBus(instance, busProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBus(ScheduledTransferProcessFragment instance, GripBus bus) {
    // Written directly, so the field must stay visible to this package.
    instance.bus = bus;
  }

  public static void injectViewModelFactory(ScheduledTransferProcessFragment instance, ScheduledTransferViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
