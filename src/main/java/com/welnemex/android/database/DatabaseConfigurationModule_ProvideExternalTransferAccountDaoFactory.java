/*
 * Supplies an ExternalTransferAccountDao by fetching an AndroidDatabaseManager and an
 * ExternalTransferAccountTable from their providers and giving both to the module's
 * provideExternalTransferAccountDao. No result is held, so each get call triggers a fresh module
 * call. Whether the manager or table are reused depends only on how their providers are bound.
 * Wiring through create or the constructor resolves nothing, so the first get is where provider or
 * module failures appear.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ExternalTransferAccountDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory implements Factory<ExternalTransferAccountDao> {
  /**
   * Module that owns the construction logic; this class only forwards to it.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

  public DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.externalTransferAccountTableProvider = externalTransferAccountTableProvider;
  }

  @Override
  public ExternalTransferAccountDao get() {
    // The manager provider runs before the table provider because Java evaluates arguments left to
    // right.
    return provideExternalTransferAccountDao(module, databaseManagerProvider.get(), externalTransferAccountTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider) {
    return new DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory(module, databaseManagerProvider, externalTransferAccountTableProvider);
  }

  /**
   * Callers that already hold a manager and table can use this directly; it still applies the null
   * check on the module result.
   */
  public static ExternalTransferAccountDao provideExternalTransferAccountDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, ExternalTransferAccountTable externalTransferAccountTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalTransferAccountDao(databaseManager, externalTransferAccountTable));
  }
}
