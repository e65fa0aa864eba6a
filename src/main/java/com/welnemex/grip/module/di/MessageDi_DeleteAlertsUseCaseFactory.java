/*
 * Supplies DeleteAlertsUseCase by asking the MessageDi module to build it from an
 * AlertLocalDataSource, which get() takes from its provider on each call. The static method
 * performs the module call and throws NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_DeleteAlertsUseCaseFactory implements Factory<DeleteAlertsUseCase> {
  private final MessageDi module;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public MessageDi_DeleteAlertsUseCaseFactory(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  @Override
  public DeleteAlertsUseCase get() {
    // Each call makes a fresh module call; any sharing of the data source comes from its
    // provider's scope.
    return deleteAlertsUseCase(module, alertLocalDataSourceProvider.get());
  }

  public static MessageDi_DeleteAlertsUseCaseFactory create(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new MessageDi_DeleteAlertsUseCaseFactory(module, alertLocalDataSourceProvider);
  }

  public static DeleteAlertsUseCase deleteAlertsUseCase(MessageDi instance, AlertLocalDataSource alertLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.deleteAlertsUseCase(alertLocalDataSource));
  }
}
