/*
 * Provides the MessageCardMenuViewModelFactory by giving DashboardDi a primary-institution use
 * case and a DispatcherProvider, both fetched from providers when get() runs. Its wiring mirrors
 * the card management card menu factory in this package, and only the module method called
 * differs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_MessageCardMenuViewModelFactoryFactory implements Factory<MessageCardMenuViewModelFactory> {
  private final DashboardDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Queried second in get(), after the primary-institution use case.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_MessageCardMenuViewModelFactoryFactory(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MessageCardMenuViewModelFactory get() {
    // No value is cached between calls, so two get() calls run the module method twice.
    return messageCardMenuViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_MessageCardMenuViewModelFactoryFactory create(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_MessageCardMenuViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static MessageCardMenuViewModelFactory messageCardMenuViewModelFactory(DashboardDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // The module call happens here, so a caller using this static method directly gets the same
    // null check as get().
    return Preconditions.checkNotNullFromProvides(instance.messageCardMenuViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
