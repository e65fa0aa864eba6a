/*
 * Builds a DashboardFragmentFactory by passing DashboardDi.dashboardFragmentFactory a mix of eager
 * values and Lazy wrappers. On each get(), SyncUtil, DarkModeDetector, IconResolver, AdNavigator
 * and DeepLinkNavigator are resolved immediately. The six view-model factory providers are instead
 * wrapped with DoubleCheck.lazy and not called yet. Each wrapper calls its provider at most once,
 * on its first get(), and returns that same instance afterwards, so a view-model factory the
 * fragment factory never asks for is never built. Fresh wrappers are made on every get(), so two
 * fragment factories built by separate calls never share a cached Lazy.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.welnemex.icons.IconResolver;
import com.welnemex.android.dashboard.navigation.AdNavigator;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import com.welnemex.android.sync.usecase.SyncUtil;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_DashboardFragmentFactoryFactory implements Factory<DashboardFragmentFactory> {
  /**
   * Module whose method assembles the fragment factory.
   */
  private final DashboardDi module;

  /**
   * Resolved eagerly on each get(), unlike the six view-model factory providers below.
   */
  private final Provider<SyncUtil> syncUtilProvider;

  /**
   * One of six providers that get() wraps in DoubleCheck.lazy instead of calling.
   */
  private final Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

  private final Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

  private final Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;

  private final Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider;

  private final Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider;

  private final Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider;

  /**
   * First of the four providers resolved eagerly after the Lazy wrappers are made.
   */
  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<IconResolver> iconResolverProvider;

  private final Provider<AdNavigator> adNavigatorProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  /**
   * Stores the module and eleven providers only; nothing is resolved at construction.
   */
  public DashboardDi_DashboardFragmentFactoryFactory(DashboardDi module,
      Provider<SyncUtil> syncUtilProvider,
      Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider,
      Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider,
      Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider,
      Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider,
      Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider,
      Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<IconResolver> iconResolverProvider, Provider<AdNavigator> adNavigatorProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    this.module = module;
    this.syncUtilProvider = syncUtilProvider;
    this.dashboardViewModelFactoryProvider = dashboardViewModelFactoryProvider;
    this.accountMenuViewModelFactoryProvider = accountMenuViewModelFactoryProvider;
    this.cardManagementCardMenuViewModelFactoryProvider = cardManagementCardMenuViewModelFactoryProvider;
    this.messageCardMenuViewModelFactoryProvider = messageCardMenuViewModelFactoryProvider;
    this.organizeDashboardViewModelFactoryProvider = organizeDashboardViewModelFactoryProvider;
    this.pluginCardActionViewModelFactoryProvider = pluginCardActionViewModelFactoryProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.iconResolverProvider = iconResolverProvider;
    this.adNavigatorProvider = adNavigatorProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  @Override
  public DashboardFragmentFactory get() {
    // The steps run in this order: SyncUtil is resolved first, then the six Lazy wrappers are made
    // without touching their providers, then DarkModeDetector, IconResolver, AdNavigator and
    // DeepLinkNavigator are resolved. If IconResolver throws, AdNavigator and DeepLinkNavigator
    // are never requested and no fragment factory is built. DoubleCheck uses double-checked
    // locking, so concurrent first calls on one wrapper still build a single instance.
    return dashboardFragmentFactory(module, syncUtilProvider.get(), DoubleCheck.lazy(dashboardViewModelFactoryProvider), DoubleCheck.lazy(accountMenuViewModelFactoryProvider), DoubleCheck.lazy(cardManagementCardMenuViewModelFactoryProvider), DoubleCheck.lazy(messageCardMenuViewModelFactoryProvider), DoubleCheck.lazy(organizeDashboardViewModelFactoryProvider), DoubleCheck.lazy(pluginCardActionViewModelFactoryProvider), darkModeDetectorProvider.get(), iconResolverProvider.get(), adNavigatorProvider.get(), deepLinkNavigatorProvider.get());
  }

  /**
   * Same effect as the constructor with the same twelve arguments in order.
   */
  public static DashboardDi_DashboardFragmentFactoryFactory create(DashboardDi module,
      Provider<SyncUtil> syncUtilProvider,
      Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider,
      Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider,
      Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider,
      Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider,
      Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider,
      Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<IconResolver> iconResolverProvider, Provider<AdNavigator> adNavigatorProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    return new DashboardDi_DashboardFragmentFactoryFactory(module, syncUtilProvider, dashboardViewModelFactoryProvider, accountMenuViewModelFactoryProvider, cardManagementCardMenuViewModelFactoryProvider, messageCardMenuViewModelFactoryProvider, organizeDashboardViewModelFactoryProvider, pluginCardActionViewModelFactoryProvider, darkModeDetectorProvider, iconResolverProvider, adNavigatorProvider, deepLinkNavigatorProvider);
  }

  /**
   * Takes Lazy instead of Provider for the view-model factories, so code holding the result gets
   * one cached instance per wrapper. A caller that passes its own Lazy objects decides that
   * caching itself.
   */
  public static DashboardFragmentFactory dashboardFragmentFactory(DashboardDi instance,
      SyncUtil syncUtil, Lazy<DashboardViewModelFactory> dashboardViewModelFactory,
      Lazy<AccountMenuViewModelFactory> accountMenuViewModelFactory,
      Lazy<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactory,
      Lazy<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactory,
      Lazy<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactory,
      Lazy<PluginCardActionViewModelFactory> pluginCardActionViewModelFactory,
      DarkModeDetector darkModeDetector, IconResolver iconResolver, AdNavigator adNavigator,
      DeepLinkNavigator deepLinkNavigator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null. The Lazy
    // arguments are neither forced nor checked here.
    return Preconditions.checkNotNullFromProvides(instance.dashboardFragmentFactory(syncUtil, dashboardViewModelFactory, accountMenuViewModelFactory, cardManagementCardMenuViewModelFactory, messageCardMenuViewModelFactory, organizeDashboardViewModelFactory, pluginCardActionViewModelFactory, darkModeDetector, iconResolver, adNavigator, deepLinkNavigator));
  }
}
