/*
 * Fills the injected fields of an existing InstitutionLocationsFragment: the bus, the view-model
 * factory and the place helper. injectMembers asks each of its three providers once per call and
 * writes the values in a fixed order, with the bus first through the base fragment's injector. The
 * static inject methods each write one field, so a caller holding a value can set it without a
 * provider.
 */
package com.welnemex.grip.institutionlocation;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.util.PlaceUtil;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstitutionLocationsFragment_MembersInjector implements MembersInjector<InstitutionLocationsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<InstitutionLocationsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<PlaceUtil> placeUtilProvider;

  public InstitutionLocationsFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<InstitutionLocationsViewModel.Factory> viewModelFactoryProvider, Provider<PlaceUtil> placeUtilProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.placeUtilProvider = placeUtilProvider;
  }

  public static MembersInjector<InstitutionLocationsFragment> create(Provider<GripBus> mBusProvider, Provider<InstitutionLocationsViewModel.Factory> viewModelFactoryProvider, Provider<PlaceUtil> placeUtilProvider) {
    return new InstitutionLocationsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider, placeUtilProvider);
  }

  @Override
  public void injectMembers(InstitutionLocationsFragment instance) {
    // The bus field belongs to the base fragment, so the base fragment's injector writes it.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlaceUtil(instance, placeUtilProvider.get());
  }

  /**
   * Overwrites any earlier value of the field.
   */
  public static void injectViewModelFactory(InstitutionLocationsFragment instance, InstitutionLocationsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPlaceUtil(InstitutionLocationsFragment instance, PlaceUtil placeUtil) {
    instance.placeUtil = placeUtil;
  }
}
