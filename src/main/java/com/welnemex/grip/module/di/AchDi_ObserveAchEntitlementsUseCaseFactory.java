/*
 * Builds an ObserveAchEntitlementsUseCase by handing the local entitlements data source to the
 * AchDi module's observeAchEntitlementsUseCase method. The get method pulls the data source from
 * its provider and routes it through the static helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ObserveAchEntitlementsUseCase from AchDi.
 */
public final class AchDi_ObserveAchEntitlementsUseCaseFactory implements Factory<ObserveAchEntitlementsUseCase> {
  private final AchDi module;

  private final Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

  public AchDi_ObserveAchEntitlementsUseCaseFactory(AchDi module,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider) {
    this.module = module;
    this.achEntitlementsLocalDataSourceProvider = achEntitlementsLocalDataSourceProvider;
  }

  @Override
  public ObserveAchEntitlementsUseCase get() {
    // The data source is resolved from its provider on every call and no use case is kept here, so
    // each get asks the module again.
    return observeAchEntitlementsUseCase(module, achEntitlementsLocalDataSourceProvider.get());
  }

  public static AchDi_ObserveAchEntitlementsUseCaseFactory create(AchDi module,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider) {
    return new AchDi_ObserveAchEntitlementsUseCaseFactory(module, achEntitlementsLocalDataSourceProvider);
  }

  public static ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase(AchDi instance,
      AchEntitlementsLocalDataSource achEntitlementsLocalDataSource) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.observeAchEntitlementsUseCase(achEntitlementsLocalDataSource));
  }
}
