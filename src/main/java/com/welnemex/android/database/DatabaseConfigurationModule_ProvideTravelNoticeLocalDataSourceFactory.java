/*
 * Builds a TravelNoticeLocalDataSource from a TravelNoticeDao for injection. get takes the DAO
 * from its provider and routes it through the static helper to
 * DatabaseConfigurationModule.provideTravelNoticeLocalDataSource. create only records the module
 * and the provider.
 */
package com.welnemex.android.database;

import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory implements Factory<TravelNoticeLocalDataSource> {
  /**
   * The module is the receiver of the provide call; it is passed in explicitly because the helper
   * is static.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<TravelNoticeDao> travelNoticeDaoProvider;

  public DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<TravelNoticeDao> travelNoticeDaoProvider) {
    this.module = module;
    this.travelNoticeDaoProvider = travelNoticeDaoProvider;
  }

  @Override
  public TravelNoticeLocalDataSource get() {
    // Each call fetches the DAO again and builds a new data source through the module; this class
    // stores neither.
    return provideTravelNoticeLocalDataSource(module, travelNoticeDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<TravelNoticeDao> travelNoticeDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory(module, travelNoticeDaoProvider);
  }

  public static TravelNoticeLocalDataSource provideTravelNoticeLocalDataSource(DatabaseConfigurationModule instance, TravelNoticeDao travelNoticeDao) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTravelNoticeLocalDataSource(travelNoticeDao));
  }
}
