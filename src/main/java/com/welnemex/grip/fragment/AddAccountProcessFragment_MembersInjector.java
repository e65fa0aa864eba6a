/*
 * Fills an AddAccountProcessFragment's fields: the bus, then the view model factory, each taken
 * from its own provider at injection time.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.AddAccountViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddAccountProcessFragment_MembersInjector implements MembersInjector<AddAccountProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> mBus2Provider;

  private final Provider<AddAccountViewModelFactory> mFactoryProvider;

  public AddAccountProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<GripBus> mBus2Provider, Provider<AddAccountViewModelFactory> mFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.mBus2Provider = mBus2Provider;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AddAccountProcessFragment> create(Provider<GripBus> mBusProvider, Provider<GripBus> mBus2Provider, Provider<AddAccountViewModelFactory> mFactoryProvider) {
    return new AddAccountProcessFragment_MembersInjector(mBusProvider, mBus2Provider, mFactoryProvider);
  }

  @Override
  public void injectMembers(AddAccountProcessFragment instance) {
    // The bus field is written twice, first here through the base injector and then by the next
    // line from mBus2Provider, so the second provider's value is the one that stays.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMBus(instance, mBus2Provider.get());
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * This class's own setter writes the same inherited mBus field that BaseFragment_MembersInjector
   * sets.
   */
  public static void injectMBus(AddAccountProcessFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * Direct write into the lateinit property.
   */
  public static void injectMFactory(AddAccountProcessFragment instance, AddAccountViewModelFactory mFactory) {
    instance.mFactory = mFactory;
  }
}
