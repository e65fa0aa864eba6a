/*
 * Fills the injected fields of an already built AccountProcessContainerFragment. injectMembers
 * sets the inherited bus through BaseFragment_MembersInjector, then the view model factory and the
 * website helper, each taken from its provider at that moment. The static setters let the
 * component write a field without an injector instance.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.AddConnectionViewModel;
import com.welnemex.grip.util.WebsiteUtil;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountProcessContainerFragment_MembersInjector implements MembersInjector<AccountProcessContainerFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AddConnectionViewModel.Factory> mAddConnectionViewModelFactoryProvider;

  private final Provider<WebsiteUtil> mWebsiteUtilProvider;

  public AccountProcessContainerFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AddConnectionViewModel.Factory> mAddConnectionViewModelFactoryProvider, Provider<WebsiteUtil> mWebsiteUtilProvider) {
    this.mBusProvider = mBusProvider;
    this.mAddConnectionViewModelFactoryProvider = mAddConnectionViewModelFactoryProvider;
    this.mWebsiteUtilProvider = mWebsiteUtilProvider;
  }

  public static MembersInjector<AccountProcessContainerFragment> create(Provider<GripBus> mBusProvider, Provider<AddConnectionViewModel.Factory> mAddConnectionViewModelFactoryProvider, Provider<WebsiteUtil> mWebsiteUtilProvider) {
    return new AccountProcessContainerFragment_MembersInjector(mBusProvider, mAddConnectionViewModelFactoryProvider, mWebsiteUtilProvider);
  }

  @Override
  public void injectMembers(AccountProcessContainerFragment instance) {
    // The inherited field is set first, through the base class's own injector.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMAddConnectionViewModelFactory(instance, mAddConnectionViewModelFactoryProvider.get());
    injectMWebsiteUtil(instance, mWebsiteUtilProvider.get());
  }

  /**
   * Writes the lateinit field directly; the Kotlin property's public backing field is what lets
   * this assignment compile.
   */
  public static void injectMAddConnectionViewModelFactory(AccountProcessContainerFragment instance, AddConnectionViewModel.Factory mAddConnectionViewModelFactory) {
    instance.mAddConnectionViewModelFactory = mAddConnectionViewModelFactory;
  }

  /**
   * Same direct write for the website helper, which the fragment uses to open URLs from the view
   * model.
   */
  public static void injectMWebsiteUtil(AccountProcessContainerFragment instance, WebsiteUtil mWebsiteUtil) {
    instance.mWebsiteUtil = mWebsiteUtil;
  }
}
