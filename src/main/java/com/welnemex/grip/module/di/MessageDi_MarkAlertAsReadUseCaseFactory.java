/*
 * Supplies MarkAlertAsReadUseCase by passing an AlertLocalDataSource and a
 * DateUtil.CurrentTimeProvider to the MessageDi module. get() resolves them in that order from
 * their providers and delegates to the static method, which calls the module and null-checks the
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_MarkAlertAsReadUseCaseFactory implements Factory<MarkAlertAsReadUseCase> {
  private final MessageDi module;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  /**
   * Resolved in get() like the data source, so the use case receives whatever time source is bound
   * at the moment the use case is requested.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProviderProvider;

  public MessageDi_MarkAlertAsReadUseCaseFactory(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProviderProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.currentTimeProviderProvider = currentTimeProviderProvider;
  }

  @Override
  public MarkAlertAsReadUseCase get() {
    return markAlertAsReadUseCase(module, alertLocalDataSourceProvider.get(), currentTimeProviderProvider.get());
  }

  public static MessageDi_MarkAlertAsReadUseCaseFactory create(MessageDi module, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProviderProvider) {
    return new MessageDi_MarkAlertAsReadUseCaseFactory(module, alertLocalDataSourceProvider, currentTimeProviderProvider);
  }

  public static MarkAlertAsReadUseCase markAlertAsReadUseCase(MessageDi instance, AlertLocalDataSource alertLocalDataSource, DateUtil.CurrentTimeProvider currentTimeProvider) {
    // Arguments go to the module in the same order, data source then time source;
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.markAlertAsReadUseCase(alertLocalDataSource, currentTimeProvider));
  }
}
