/*
 * Provides TravelNoticeDao instances for injection. get reads an AndroidDatabaseManager and a
 * TravelNoticeTable from their providers and passes them, through the static
 * provideTravelNoticeDao, to the module method of the same name, which builds the DAO. create
 * fixes the module and providers up front. Callers holding both dependencies can call the static
 * method directly.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory implements Factory<TravelNoticeDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<TravelNoticeTable> travelNoticeTableProvider;

  public DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TravelNoticeTable> travelNoticeTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.travelNoticeTableProvider = travelNoticeTableProvider;
  }

  @Override
  public TravelNoticeDao get() {
    // Both providers are asked again on each call, so the DAO is built from whichever manager and
    // table they hand out at that moment.
    return provideTravelNoticeDao(module, databaseManagerProvider.get(), travelNoticeTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TravelNoticeTable> travelNoticeTableProvider) {
    return new DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory(module, databaseManagerProvider, travelNoticeTableProvider);
  }

  public static TravelNoticeDao provideTravelNoticeDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, TravelNoticeTable travelNoticeTable) {
    // The result is checked for null; a null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTravelNoticeDao(databaseManager, travelNoticeTable));
  }
}
