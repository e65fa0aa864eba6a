/*
 * Supplies Dagger with an AlertLocalDataSource by taking an AlertDao from its provider and passing
 * it to MessageDi.provideAlertLocalDataSource, with the static method doing the call and the null
 * check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ProvideAlertLocalDataSourceFactory implements Factory<AlertLocalDataSource> {
  private final MessageDi module;

  private final Provider<AlertDao> alertDaoProvider;

  public MessageDi_ProvideAlertLocalDataSourceFactory(MessageDi module, Provider<AlertDao> alertDaoProvider) {
    this.module = module;
    this.alertDaoProvider = alertDaoProvider;
  }

  @Override
  public AlertLocalDataSource get() {
    // Asks the DAO provider on every call, so no DAO or data source is held by this factory
    // between injections.
    return provideAlertLocalDataSource(module, alertDaoProvider.get());
  }

  public static MessageDi_ProvideAlertLocalDataSourceFactory create(MessageDi module, Provider<AlertDao> alertDaoProvider) {
    return new MessageDi_ProvideAlertLocalDataSourceFactory(module, alertDaoProvider);
  }

  public static AlertLocalDataSource provideAlertLocalDataSource(MessageDi instance, AlertDao alertDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertLocalDataSource(alertDao));
  }
}
