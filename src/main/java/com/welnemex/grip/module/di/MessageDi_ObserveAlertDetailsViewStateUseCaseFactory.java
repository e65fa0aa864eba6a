/*
 * Supplies ObserveAlertDetailsViewStateUseCase, a message-package use case that the MessageDi
 * module builds from an AlertLocalDataSource. get() fetches the data source from its provider and
 * delegates to the static method, which calls the module and throws NullPointerException on a null
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ObserveAlertDetailsViewStateUseCaseFactory implements Factory<ObserveAlertDetailsViewStateUseCase> {
  private final MessageDi module;

  /**
   * Same binding type as in the other alert factories, so this use case draws on the same
   * AlertLocalDataSource binding as the delete and mark-as-read use cases.
   */
  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public MessageDi_ObserveAlertDetailsViewStateUseCaseFactory(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  @Override
  public ObserveAlertDetailsViewStateUseCase get() {
    return observeAlertDetailsViewStateUseCase(module, alertLocalDataSourceProvider.get());
  }

  public static MessageDi_ObserveAlertDetailsViewStateUseCaseFactory create(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new MessageDi_ObserveAlertDetailsViewStateUseCaseFactory(module, alertLocalDataSourceProvider);
  }

  public static ObserveAlertDetailsViewStateUseCase observeAlertDetailsViewStateUseCase(MessageDi instance, AlertLocalDataSource alertLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeAlertDetailsViewStateUseCase(alertLocalDataSource));
  }
}
