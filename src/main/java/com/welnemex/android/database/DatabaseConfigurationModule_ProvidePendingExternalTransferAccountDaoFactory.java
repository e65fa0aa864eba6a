/*
 * Supplies a PendingExternalTransferAccountDao by resolving an AndroidDatabaseManager and a
 * PendingExternalTransferAccountTable and passing them to the module's
 * providePendingExternalTransferAccountDao. It has the same shape as the external transfer account
 * DAO factory but takes the pending table, so the two DAOs are built from different tables. Each
 * get call resolves both dependencies again and makes one module call, with no caching in this
 * class. The static helper lets a caller with both arguments in hand bypass the providers while
 * keeping the null check.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PendingExternalTransferAccountDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory implements Factory<PendingExternalTransferAccountDao> {
  private final DatabaseConfigurationModule module;

  /**
   * Database manager provider; asked first on every get call.
   */
  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

  /**
   * Stores references only; nothing is resolved at construction, so a failing dependency shows up
   * on get.
   */
  public DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.pendingExternalTransferAccountTableProvider = pendingExternalTransferAccountTableProvider;
  }

  @Override
  public PendingExternalTransferAccountDao get() {
    return providePendingExternalTransferAccountDao(module, databaseManagerProvider.get(), pendingExternalTransferAccountTableProvider.get());
  }

  /**
   * Same as calling the constructor directly; it adds no checks.
   */
  public static DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider) {
    return new DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory(module, databaseManagerProvider, pendingExternalTransferAccountTableProvider);
  }

  public static PendingExternalTransferAccountDao providePendingExternalTransferAccountDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, PendingExternalTransferAccountTable pendingExternalTransferAccountTable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePendingExternalTransferAccountDao(databaseManager, pendingExternalTransferAccountTable));
  }
}
