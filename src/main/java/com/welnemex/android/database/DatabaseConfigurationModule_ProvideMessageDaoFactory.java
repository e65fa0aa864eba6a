/*
 * Builds a MessageDao by pulling an AndroidDatabaseManager, a MessageTable and a
 * CurrentTimeProvider from their providers and passing all three to the module's
 * provideMessageDao. The time source is supplied from outside, so the DAO gets whatever clock that
 * binding provides. Each get call resolves the three dependencies again and calls the module once,
 * and nothing is stored.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.utils.DateUtil.CurrentTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MessageDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<MessageTable> messageTableProvider;

  /**
   * Provider of the CurrentTimeProvider type imported from DateUtil; get must be called on it to
   * obtain the time source.
   */
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideMessageDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<MessageTable> messageTableProvider, Provider<CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.messageTableProvider = messageTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public MessageDao get() {
    // Arguments resolve left to right, so a failure in the manager provider skips the table and
    // time providers.
    return provideMessageDao(module, databaseManagerProvider.get(), messageTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideMessageDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<MessageTable> messageTableProvider, Provider<CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideMessageDaoFactory(module, databaseManagerProvider, messageTableProvider, currentTimeProvider);
  }

  public static MessageDao provideMessageDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, MessageTable messageTable, CurrentTimeProvider currentTime) {
    // The module's result is checked for null, and a null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(databaseManager, messageTable, currentTime));
  }
}
