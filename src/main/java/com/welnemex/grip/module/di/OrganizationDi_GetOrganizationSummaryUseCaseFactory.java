/*
 * Dagger factory for the SyncOrganizationSummaryUseCase binding that OrganizationDi declares as
 * getOrganizationSummaryUseCase. get() resolves three dependencies, the network service, the
 * summary local data source and RequireCurrentUserUseCase, and passes them in that order to the
 * module method. create() stores providers without resolving them, and the static method can be
 * called directly with instances and null-checks the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource;
import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SyncOrganizationSummaryUseCase from OrganizationDi.
 */
public final class OrganizationDi_GetOrganizationSummaryUseCaseFactory implements Factory<SyncOrganizationSummaryUseCase> {
  /**
   * Holds the module whose getOrganizationSummaryUseCase method builds the use case; the factory
   * itself keeps no built objects.
   */
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> organizationNetworkServiceProvider;

  private final Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider;

  /**
   * Supplies the RequireCurrentUserUseCase that the sync use case receives as its third
   * constructor argument.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public OrganizationDi_GetOrganizationSummaryUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.organizationNetworkServiceProvider = organizationNetworkServiceProvider;
    this.organizationSummaryLocalDataSourceProvider = organizationSummaryLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public SyncOrganizationSummaryUseCase get() {
    // Providers are asked left to right once per call, so the network service is resolved first;
    // with OrganizationDi's unscoped binding, this builds a new KtorOrganizationNetworkService
    // each time.
    return getOrganizationSummaryUseCase(module, organizationNetworkServiceProvider.get(), organizationSummaryLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static OrganizationDi_GetOrganizationSummaryUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> organizationNetworkServiceProvider,
      Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    // Equivalent to calling the constructor; the graph uses it to wire this factory without
    // touching the dependencies.
    return new OrganizationDi_GetOrganizationSummaryUseCaseFactory(module, organizationNetworkServiceProvider, organizationSummaryLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  public static SyncOrganizationSummaryUseCase getOrganizationSummaryUseCase(OrganizationDi instance,
      OrganizationNetworkService organizationNetworkService,
      OrganizationSummaryLocalDataSource organizationSummaryLocalDataSource,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // Throws NullPointerException if the module returns null, although the module's Kotlin
    // signature already rules that out.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationSummaryUseCase(organizationNetworkService, organizationSummaryLocalDataSource, requireCurrentUserUseCase));
  }
}
