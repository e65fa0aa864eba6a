/*
 * Produces OrganizationFragmentFactory from five view model factories: account list, users,
 * entitlements, user overview and dual pane. Unlike the other organization factories that take
 * providers, get() never calls them. It passes the Provider objects themselves to OrganizationDi,
 * so no view model factory is resolved when the fragment factory is built. Whether and when each
 * provider is read is left to the module method and whatever it builds. The module and the
 * providers are held for the factory's lifetime and shared by every fragment factory it produces.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrganizationFragmentFactory from OrganizationDi.
 */
public final class OrganizationDi_OrganizationFragmentFactoryFactory implements Factory<OrganizationFragmentFactory> {
  private final OrganizationDi module;

  /**
   * Passed on unresolved; this class never calls get() on it or on the four providers below.
   */
  private final Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider;

  private final Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider;

  private final Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider;

  private final Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider;

  private final Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider;

  /**
   * Each of the five providers has a distinct type, so a swapped argument fails to compile rather
   * than wiring a screen to the wrong view model factory.
   */
  public OrganizationDi_OrganizationFragmentFactoryFactory(OrganizationDi module,
      Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider,
      Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider,
      Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider,
      Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider,
      Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider) {
    this.module = module;
    this.organizationAccountListViewModelFactoryProvider = organizationAccountListViewModelFactoryProvider;
    this.organizationUsersViewModelFactoryProvider = organizationUsersViewModelFactoryProvider;
    this.entitlementsViewModelFactoryProvider = entitlementsViewModelFactoryProvider;
    this.userOverviewViewModelFactoryProvider = userOverviewViewModelFactoryProvider;
    this.organizationUserDualPaneViewModelFactoryProvider = organizationUserDualPaneViewModelFactoryProvider;
  }

  @Override
  public OrganizationFragmentFactory get() {
    // The fields are forwarded as Provider objects, not their values, so get() here costs only the
    // module call. Any failure while building a view model factory surfaces later, when that
    // provider is first read.
    return organizationFragmentFactory(module, organizationAccountListViewModelFactoryProvider, organizationUsersViewModelFactoryProvider, entitlementsViewModelFactoryProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
  }

  public static OrganizationDi_OrganizationFragmentFactoryFactory create(OrganizationDi module,
      Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider,
      Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactoryProvider,
      Provider<EntitlementsViewModelFactory> entitlementsViewModelFactoryProvider,
      Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider,
      Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider) {
    return new OrganizationDi_OrganizationFragmentFactoryFactory(module, organizationAccountListViewModelFactoryProvider, organizationUsersViewModelFactoryProvider, entitlementsViewModelFactoryProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
  }

  /**
   * Parameters keep the Provider type, so a caller outside injection must supply providers too,
   * even when it already holds the view model factories.
   */
  public static OrganizationFragmentFactory organizationFragmentFactory(OrganizationDi instance,
      Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactory,
      Provider<OrganizationUsersViewModelFactory> organizationUsersViewModelFactory,
      Provider<EntitlementsViewModelFactory> entitlementsViewModelFactory,
      Provider<UserOverviewViewModelFactory> userOverviewViewModelFactory,
      Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactory) {
    // Only the fragment factory itself is null-checked; the providers' values are not checked
    // here, since none of them is read.
    return Preconditions.checkNotNullFromProvides(instance.organizationFragmentFactory(organizationAccountListViewModelFactory, organizationUsersViewModelFactory, entitlementsViewModelFactory, userOverviewViewModelFactory, organizationUserDualPaneViewModelFactory));
  }
}
