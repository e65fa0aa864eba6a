/*
 * Supplies OrganizationUserDualPaneViewModelFactory by calling the no-argument OrganizationDi
 * method. It takes no dependencies, so this factory holds only the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrganizationUserDualPaneViewModelFactory from OrganizationDi.
 */
public final class OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory implements Factory<OrganizationUserDualPaneViewModelFactory> {
  private final OrganizationDi module;

  public OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory(OrganizationDi module) {
    this.module = module;
  }

  @Override
  public OrganizationUserDualPaneViewModelFactory get() {
    // Every call makes a fresh module call; no result is kept.
    return organizationUserDualPaneViewModelFactory(module);
  }

  public static OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory create(OrganizationDi module) {
    return new OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory(module);
  }

  public static OrganizationUserDualPaneViewModelFactory organizationUserDualPaneViewModelFactory(OrganizationDi instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.organizationUserDualPaneViewModelFactory());
  }
}
