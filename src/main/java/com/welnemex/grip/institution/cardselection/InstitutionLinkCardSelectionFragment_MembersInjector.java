/*
 * Fills the injected fields of InstitutionLinkCardSelectionFragment. injectMembers takes one value
 * from each of its three providers per call. The bus goes through BaseFragment's injector into the
 * base class field, then websiteUtil and viewModelFactory are set directly on the fragment.
 */
package com.welnemex.grip.institution.cardselection;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.util.WebsiteUtil;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstitutionLinkCardSelectionFragment_MembersInjector implements MembersInjector<InstitutionLinkCardSelectionFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WebsiteUtil> websiteUtilProvider;

  private final Provider<InstitutionLinkCardSelectionViewModel.Factory> viewModelFactoryProvider;

  public InstitutionLinkCardSelectionFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<WebsiteUtil> websiteUtilProvider, Provider<InstitutionLinkCardSelectionViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.websiteUtilProvider = websiteUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstitutionLinkCardSelectionFragment> create(Provider<GripBus> mBusProvider, Provider<WebsiteUtil> websiteUtilProvider, Provider<InstitutionLinkCardSelectionViewModel.Factory> viewModelFactoryProvider) {
    return new InstitutionLinkCardSelectionFragment_MembersInjector(mBusProvider, websiteUtilProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstitutionLinkCardSelectionFragment instance) {
    // The base class's bus is set first, then the fragment's own fields.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectWebsiteUtil(instance, websiteUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setters let callers that already hold a value fill the field without a provider; they
   * write the fragment field directly.
   */
  public static void injectWebsiteUtil(InstitutionLinkCardSelectionFragment instance, WebsiteUtil websiteUtil) {
    instance.websiteUtil = websiteUtil;
  }

  public static void injectViewModelFactory(InstitutionLinkCardSelectionFragment instance, InstitutionLinkCardSelectionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
