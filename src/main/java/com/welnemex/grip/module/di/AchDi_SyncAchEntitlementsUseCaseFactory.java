/*
 * Builds a SyncAchEntitlementsUseCase from three inputs: the current-user use case, the local
 * entitlements data source and the ACH network service. The constructor and create only store the
 * AchDi module and the three providers, so nothing is resolved until get runs. The get method
 * resolves each provider and passes the results through the static helper to the module's
 * syncAchEntitlementsUseCase method. The static helper can also be called directly with ready
 * instances, and it rejects a null result from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SyncAchEntitlementsUseCase from AchDi.
 */
public final class AchDi_SyncAchEntitlementsUseCaseFactory implements Factory<SyncAchEntitlementsUseCase> {
  /**
   * The module whose syncAchEntitlementsUseCase method does the construction. It is called once
   * for every get.
   */
  private final AchDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  public AchDi_SyncAchEntitlementsUseCaseFactory(AchDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider,
      Provider<AchNetworkService> achNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.achEntitlementsLocalDataSourceProvider = achEntitlementsLocalDataSourceProvider;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
  }

  @Override
  public SyncAchEntitlementsUseCase get() {
    // Java evaluates the arguments left to right, so the user use case is resolved first, then the
    // local data source, then the network service. If any provider throws, the call stops before
    // the module runs.
    return syncAchEntitlementsUseCase(module, requireCurrentUserUseCaseProvider.get(), achEntitlementsLocalDataSourceProvider.get(), achNetworkServiceProvider.get());
  }

  public static AchDi_SyncAchEntitlementsUseCaseFactory create(AchDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider,
      Provider<AchNetworkService> achNetworkServiceProvider) {
    return new AchDi_SyncAchEntitlementsUseCaseFactory(module, requireCurrentUserUseCaseProvider, achEntitlementsLocalDataSourceProvider, achNetworkServiceProvider);
  }

  public static SyncAchEntitlementsUseCase syncAchEntitlementsUseCase(AchDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AchEntitlementsLocalDataSource achEntitlementsLocalDataSource,
      AchNetworkService achNetworkService) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.syncAchEntitlementsUseCase(requireCurrentUserUseCase, achEntitlementsLocalDataSource, achNetworkService));
  }
}
