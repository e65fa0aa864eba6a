/*
 * Sets the three injected fields of an existing WebViewFragment from providers that are kept since
 * construction. injectMembers first hands the bus to the base fragment's injector. It then writes
 * the dark mode detector and the view model factory into the fragment's own fields. The factory
 * must be in place before the fragment first reads its lazy viewModel, which is built from it.
 */
package com.welnemex.grip.webview;

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a WebViewFragment that already exists.
 */
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<WebViewViewModel.Factory> viewModelFactoryProvider;

  public WebViewFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<DarkModeDetector> darkModeDetectorProvider, Provider<WebViewViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<GripBus> mBusProvider, Provider<DarkModeDetector> darkModeDetectorProvider, Provider<WebViewViewModel.Factory> viewModelFactoryProvider) {
    return new WebViewFragment_MembersInjector(mBusProvider, darkModeDetectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectDarkModeDetector(instance, darkModeDetectorProvider.get());
    // Each injectMembers call takes a fresh get() from every provider; whether that yields a new
    // object depends on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDarkModeDetector(WebViewFragment instance, DarkModeDetector darkModeDetector) {
    instance.darkModeDetector = darkModeDetector;
  }

  public static void injectViewModelFactory(WebViewFragment instance, WebViewViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
