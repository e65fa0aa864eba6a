/*
 * Creates an InstitutionLinkDao by resolving an AndroidDatabaseManager, an InstitutionLinkTable
 * and a DateUtil.CurrentTimeProvider and passing them to the module's provideInstitutionLinkDao.
 * The time source comes in through a provider rather than being read inside this class, so the DAO
 * receives whatever clock that binding supplies. Every get call resolves all three again and calls
 * the module once, and nothing is kept. The static helper carries the module call and the null
 * check.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory implements Factory<InstitutionLinkDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<InstitutionLinkTable> institutionLinkTableProvider;

  /**
   * This is a Provider of DateUtil.CurrentTimeProvider, not a time source itself, so get must be
   * called on it to obtain one.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<InstitutionLinkTable> institutionLinkTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.institutionLinkTableProvider = institutionLinkTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public InstitutionLinkDao get() {
    // Arguments resolve left to right: manager, table, then time provider.
    return provideInstitutionLinkDao(module, databaseManagerProvider.get(), institutionLinkTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<InstitutionLinkTable> institutionLinkTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory(module, databaseManagerProvider, institutionLinkTableProvider, currentTimeProvider);
  }

  public static InstitutionLinkDao provideInstitutionLinkDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, InstitutionLinkTable institutionLinkTable, DateUtil.CurrentTimeProvider currentTime) {
    // A null module result becomes a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionLinkDao(databaseManager, institutionLinkTable, currentTime));
  }
}
