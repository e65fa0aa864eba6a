/*
 * Supplies ObserveOrganizationSummaryUseCase, built from a local data source instead of a network
 * service. It reads an OrganizationSummaryLocalDataSource from its provider and passes it to
 * OrganizationDi. The module is kept for the factory's lifetime and called once per get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource;
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ObserveOrganizationSummaryUseCase from OrganizationDi.
 */
public final class OrganizationDi_ObserveOrganizationSummaryUseCaseFactory implements Factory<ObserveOrganizationSummaryUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider;

  public OrganizationDi_ObserveOrganizationSummaryUseCaseFactory(OrganizationDi module,
      Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider) {
    this.module = module;
    this.organizationSummaryLocalDataSourceProvider = organizationSummaryLocalDataSourceProvider;
  }

  @Override
  public ObserveOrganizationSummaryUseCase get() {
    // The data source provider is read on each call; this class keeps no instance between calls.
    return observeOrganizationSummaryUseCase(module, organizationSummaryLocalDataSourceProvider.get());
  }

  public static OrganizationDi_ObserveOrganizationSummaryUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider) {
    return new OrganizationDi_ObserveOrganizationSummaryUseCaseFactory(module, organizationSummaryLocalDataSourceProvider);
  }

  public static ObserveOrganizationSummaryUseCase observeOrganizationSummaryUseCase(OrganizationDi instance,
      OrganizationSummaryLocalDataSource organizationSummaryLocalDataSource) {
    // A null from observeOrganizationSummaryUseCase causes a NullPointerException rather than a
    // null injection.
    return Preconditions.checkNotNullFromProvides(instance.observeOrganizationSummaryUseCase(organizationSummaryLocalDataSource));
  }
}
