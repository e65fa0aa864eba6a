/*
 * Supplies UserAgreementListViewModel.Factory from SettingsDi, built from a use case that observes
 * the agreement list's view state and from a DispatcherProvider. get() resolves both providers and
 * hands them to the static helper, which calls the module method and checks the result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_UserAgreementListViewModelFactoryFactory implements Factory<UserAgreementListViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Provides the view-state use case, which the module method takes first.
   */
  private final Provider<ObserveUserAgreementListViewStateUseCase> useCaseProvider;

  /**
   * Provides the dispatchers, which the module method takes second.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_UserAgreementListViewModelFactoryFactory(SettingsDi module, Provider<ObserveUserAgreementListViewStateUseCase> useCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserAgreementListViewModel.Factory get() {
    // The use case is resolved before the dispatchers, and the module method is called again on
    // each invocation.
    return userAgreementListViewModelFactory(module, useCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static SettingsDi_UserAgreementListViewModelFactoryFactory create(SettingsDi module, Provider<ObserveUserAgreementListViewStateUseCase> useCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_UserAgreementListViewModelFactoryFactory(module, useCaseProvider, dispatchersProvider);
  }

  public static UserAgreementListViewModel.Factory userAgreementListViewModelFactory(SettingsDi instance, ObserveUserAgreementListViewStateUseCase useCase, DispatcherProvider dispatchers) {
    // Throws NullPointerException via checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userAgreementListViewModelFactory(useCase, dispatchers));
  }
}
