/*
 * Writes a deep link navigator and a sync helper, each taken from its provider, into the matching
 * fields of an existing JavascriptBridgeWebViewFragment. The constructor and create only keep the
 * providers. injectMembers asks each provider once per call, the navigator first. It sets no bus
 * through the base fragment's injector.
 */
package com.welnemex.grip.webview;

import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import com.welnemex.android.sync.usecase.SyncUtil;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a JavascriptBridgeWebViewFragment that already exists.
 */
public final class JavascriptBridgeWebViewFragment_MembersInjector implements MembersInjector<JavascriptBridgeWebViewFragment> {
  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  public JavascriptBridgeWebViewFragment_MembersInjector(Provider<DeepLinkNavigator> deepLinkNavigatorProvider, Provider<SyncUtil> syncUtilProvider) {
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.syncUtilProvider = syncUtilProvider;
  }

  public static MembersInjector<JavascriptBridgeWebViewFragment> create(Provider<DeepLinkNavigator> deepLinkNavigatorProvider, Provider<SyncUtil> syncUtilProvider) {
    return new JavascriptBridgeWebViewFragment_MembersInjector(deepLinkNavigatorProvider, syncUtilProvider);
  }

  @Override
  public void injectMembers(JavascriptBridgeWebViewFragment instance) {
    injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
    injectSyncUtil(instance, syncUtilProvider.get());
  }

  /**
   * Being static, it can be called with a value already in hand, the way the injectors here call
   * BaseFragment_MembersInjector.injectMBus.
   */
  public static void injectDeepLinkNavigator(JavascriptBridgeWebViewFragment instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectSyncUtil(JavascriptBridgeWebViewFragment instance, SyncUtil syncUtil) {
    instance.syncUtil = syncUtil;
  }
}
