/*
 * Supplies AlertsConfigurationViewModel.Factory for dependency injection by handing the module's
 * alertsConfigurationViewModelFactory method one account observer, one current-user lookup, four
 * alert use cases, a dispatcher provider and the application. create and the constructor only
 * store the module and the providers. Each get call resolves every provider and delegates to the
 * static method. The static method wraps the module call and rejects a null result. It can also be
 * called directly with concrete dependencies, skipping the providers.
 */
package com.welnemex.grip.alert;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase;
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Class-level suppression covers unchecked and raw-type warnings anywhere in this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory implements Factory<AlertsConfigurationViewModel.Factory> {
  // The module whose provides-method builds the factory; the same instance is used on every get
  // call.
  private final AlertsConfigurationModule module;

  // Providers are stored unresolved. Their get is called only when this factory's get runs, so
  // each dependency is obtained at that time under its own scoping.
  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

  private final Provider<CreateAccountAlertUseCase> createAccountAlertUseCaseProvider;

  private final Provider<UpdateAccountAlertUseCase> updateAccountAlertUseCaseProvider;

  private final Provider<DeleteAccountAlertUseCase> deleteAccountAlertUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GripApplication> applicationProvider;

  // Only stores references; no provider is resolved during construction.
  public AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory(
      AlertsConfigurationModule module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider,
      Provider<CreateAccountAlertUseCase> createAccountAlertUseCaseProvider,
      Provider<UpdateAccountAlertUseCase> updateAccountAlertUseCaseProvider,
      Provider<DeleteAccountAlertUseCase> deleteAccountAlertUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getAllAlertsForAccountUseCaseProvider = getAllAlertsForAccountUseCaseProvider;
    this.createAccountAlertUseCaseProvider = createAccountAlertUseCaseProvider;
    this.updateAccountAlertUseCaseProvider = updateAccountAlertUseCaseProvider;
    this.deleteAccountAlertUseCaseProvider = deleteAccountAlertUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlertsConfigurationViewModel.Factory get() {
    // Resolves all eight providers in parameter order on every call and returns whatever the
    // module method returns for those arguments.
    return alertsConfigurationViewModelFactory(module, observeAccountUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getAllAlertsForAccountUseCaseProvider.get(), createAccountAlertUseCaseProvider.get(), updateAccountAlertUseCaseProvider.get(), deleteAccountAlertUseCaseProvider.get(), dispatchersProvider.get(), applicationProvider.get());
  }

  // Static entry point that is equivalent to calling the constructor with the same arguments.
  public static AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory create(
      AlertsConfigurationModule module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider,
      Provider<CreateAccountAlertUseCase> createAccountAlertUseCaseProvider,
      Provider<UpdateAccountAlertUseCase> updateAccountAlertUseCaseProvider,
      Provider<DeleteAccountAlertUseCase> deleteAccountAlertUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider) {
    return new AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory(module, observeAccountUseCaseProvider, getCurrentUserUseCaseProvider, getAllAlertsForAccountUseCaseProvider, createAccountAlertUseCaseProvider, updateAccountAlertUseCaseProvider, deleteAccountAlertUseCaseProvider, dispatchersProvider, applicationProvider);
  }

  // Usable without providers: the caller passes the module instance and already-resolved
  // dependencies.
  public static AlertsConfigurationViewModel.Factory alertsConfigurationViewModelFactory(
      AlertsConfigurationModule instance, ObserveAccountUseCase observeAccountUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase,
      CreateAccountAlertUseCase createAccountAlertUseCase,
      UpdateAccountAlertUseCase updateAccountAlertUseCase,
      DeleteAccountAlertUseCase deleteAccountAlertUseCase, DispatcherProvider dispatchersProvider,
      GripApplication application) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null factory from here.
    return Preconditions.checkNotNullFromProvides(instance.alertsConfigurationViewModelFactory(observeAccountUseCase, getCurrentUserUseCase, getAllAlertsForAccountUseCase, createAccountAlertUseCase, updateAccountAlertUseCase, deleteAccountAlertUseCase, dispatchersProvider, application));
  }
}
