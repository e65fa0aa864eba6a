/*
 * Supplies AddConnectionViewModel.Factory, the object that builds the add-connection view model,
 * to Dagger. It holds the AccountsModule and five providers: the institution observer, the
 * link-address use case, schedulers, dispatchers and the Application. get resolves them all and
 * passes them through the static addConnectionViewModelFactory. That method calls
 * AccountsModule.addConnectionViewModelFactory and refuses a null result, so a broken module
 * method fails at injection time rather than later.
 */
package com.welnemex.grip.account;

import android.app.Application;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsModule_AddConnectionViewModelFactoryFactory implements Factory<AddConnectionViewModel.Factory> {
  // Module instance whose method does the actual building; it is passed to the static helper as
  // its receiver.
  private final AccountsModule module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Application> applicationProvider;

  public AccountsModule_AddConnectionViewModelFactoryFactory(AccountsModule module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddConnectionViewModel.Factory get() {
    // Every call resolves all five providers afresh and calls the module method again; nothing is
    // cached in this class.
    return addConnectionViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), schedulerProviderProvider.get(), dispatchersProvider.get(), applicationProvider.get());
  }

  // Same effect as the constructor; neither touches a provider, so dependencies are only resolved
  // when get runs.
  public static AccountsModule_AddConnectionViewModelFactoryFactory create(AccountsModule module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider) {
    return new AccountsModule_AddConnectionViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, schedulerProviderProvider, dispatchersProvider, applicationProvider);
  }

  public static AddConnectionViewModel.Factory addConnectionViewModelFactory(AccountsModule instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase, SchedulerProvider schedulerProvider, DispatcherProvider dispatchers, Application application) {
    // Arguments follow the module method's parameter order; checkNotNullFromProvides throws a
    // NullPointerException instead of returning a null factory.
    return Preconditions.checkNotNullFromProvides(instance.addConnectionViewModelFactory(observePrimaryInstitutionUseCase, getInstitutionLinkUrlUseCase, schedulerProvider, dispatchers, application));
  }
}
