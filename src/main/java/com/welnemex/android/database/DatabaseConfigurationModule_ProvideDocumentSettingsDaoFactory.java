/*
 * Assembles a DocumentSettingsDao from an AndroidDatabaseManager and three settings tables, one
 * each for institution, per-account and all-accounts document settings. Each get call pulls all
 * four from their providers and forwards them to the module's provideDocumentSettingsDao, so this
 * class keeps no instance. The static create method and the constructor only keep references. The
 * static provideDocumentSettingsDao is where the module is actually called and where a null result
 * is rejected.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's Factory is a Provider, so this object can be handed to anything that asks for a
 * Provider of DocumentSettingsDao.
 */
public final class DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory implements Factory<DocumentSettingsDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  /**
   * Each of the three table providers has its own type, so a mix-up between the institution,
   * per-account and all-accounts tables is caught at compile time.
   */
  private final Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

  private final Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

  private final Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

  /**
   * Stores the five references unchanged; no provider is consulted until get runs.
   */
  public DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider, Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider, Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.institutionDocumentSettingsTableProvider = institutionDocumentSettingsTableProvider;
    this.perAccountDocumentSettingsTableProvider = perAccountDocumentSettingsTableProvider;
    this.allAccountsDocumentSettingsTableProvider = allAccountsDocumentSettingsTableProvider;
  }

  @Override
  public DocumentSettingsDao get() {
    // Arguments are evaluated left to right: manager, institution table, per-account table, then
    // all-accounts table. An exception from any of them stops the later providers and the module
    // call.
    return provideDocumentSettingsDao(module, databaseManagerProvider.get(), institutionDocumentSettingsTableProvider.get(), perAccountDocumentSettingsTableProvider.get(), allAccountsDocumentSettingsTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider, Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider, Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider) {
    return new DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory(module, databaseManagerProvider, institutionDocumentSettingsTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider);
  }

  public static DocumentSettingsDao provideDocumentSettingsDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, InstitutionDocumentSettingsTable institutionDocumentSettingsTable, PerAccountDocumentSettingsTable perAccountDocumentSettingsTable, AllAccountsDocumentSettingsTable allAccountsDocumentSettingsTable) {
    // A null from the module becomes a NullPointerException, so callers of get or of this helper
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentSettingsDao(databaseManager, institutionDocumentSettingsTable, perAccountDocumentSettingsTable, allAccountsDocumentSettingsTable));
  }
}
