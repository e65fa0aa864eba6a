/*
 * Supplies ObserveAlertsUseCase from the MessageDi module, built around the AlertLocalDataSource
 * that get() resolves from its provider on each call. The static method wraps the module call with
 * a non-null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ObserveAlertsUseCaseFactory implements Factory<ObserveAlertsUseCase> {
  private final MessageDi module;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public MessageDi_ObserveAlertsUseCaseFactory(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  @Override
  public ObserveAlertsUseCase get() {
    // Nothing is cached, so repeated calls repeat both the lookup and the module call.
    return observeAlertsUseCase(module, alertLocalDataSourceProvider.get());
  }

  public static MessageDi_ObserveAlertsUseCaseFactory create(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new MessageDi_ObserveAlertsUseCaseFactory(module, alertLocalDataSourceProvider);
  }

  public static ObserveAlertsUseCase observeAlertsUseCase(MessageDi instance, AlertLocalDataSource alertLocalDataSource) {
    // A null from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.observeAlertsUseCase(alertLocalDataSource));
  }
}
