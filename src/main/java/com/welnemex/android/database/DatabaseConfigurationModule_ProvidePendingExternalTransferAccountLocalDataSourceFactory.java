/*
 * Supplies a PendingExternalTransferAccountLocalDataSource to Dagger. It resolves a
 * PendingExternalTransferAccountDao from its provider and hands it to the module's method of the
 * same name. The DAO is looked up only when get() runs, not when the factory is built, and the
 * module's result is checked for null before it is returned.
 */
package com.welnemex.android.database;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory implements Factory<PendingExternalTransferAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<PendingExternalTransferAccountDao> pendingExternalTransferAccountDaoProvider;

  public DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<PendingExternalTransferAccountDao> pendingExternalTransferAccountDaoProvider) {
    this.module = module;
    this.pendingExternalTransferAccountDaoProvider = pendingExternalTransferAccountDaoProvider;
  }

  @Override
  public PendingExternalTransferAccountLocalDataSource get() {
    // Each call asks the DAO provider again and calls the module again. This class keeps no copy
    // of the result, so any reuse comes from the binding's scope.
    return providePendingExternalTransferAccountLocalDataSource(module, pendingExternalTransferAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<PendingExternalTransferAccountDao> pendingExternalTransferAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory(module, pendingExternalTransferAccountDaoProvider);
  }

  public static PendingExternalTransferAccountLocalDataSource providePendingExternalTransferAccountLocalDataSource(DatabaseConfigurationModule instance, PendingExternalTransferAccountDao pendingExternalTransferAccountDao) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePendingExternalTransferAccountLocalDataSource(pendingExternalTransferAccountDao));
  }
}
