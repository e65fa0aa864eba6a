/*
 * Supplies the rename screen's RenameAccountViewModel.Factory to Dagger by passing four
 * dependencies to AccountsModule.accountRenameViewModelFactory. The constructor, or create, stores
 * the module and four providers. get pulls one value from each provider in argument order and
 * hands them to the static accountRenameViewModelFactory, which calls the module method and
 * rejects a null result.
 */
package com.welnemex.grip.account;

import android.app.Application;
import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsModule_AccountRenameViewModelFactoryFactory implements Factory<RenameAccountViewModel.Factory> {
  private final AccountsModule module;

  private final Provider<RenameAccountUseCase> renameAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  public AccountsModule_AccountRenameViewModelFactoryFactory(AccountsModule module, Provider<RenameAccountUseCase> renameAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider, Provider<AppEventManager> appEventManagerProvider) {
    this.module = module;
    this.renameAccountUseCaseProvider = renameAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
    this.appEventManagerProvider = appEventManagerProvider;
  }

  @Override
  public RenameAccountViewModel.Factory get() {
    // Each call asks every provider again and calls the module method again; nothing is cached in
    // this class.
    return accountRenameViewModelFactory(module, renameAccountUseCaseProvider.get(), dispatchersProvider.get(), applicationProvider.get(), appEventManagerProvider.get());
  }

  // Wiring entry point that only stores its arguments; no provider is asked for a value until get
  // runs.
  public static AccountsModule_AccountRenameViewModelFactoryFactory create(AccountsModule module, Provider<RenameAccountUseCase> renameAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider, Provider<AppEventManager> appEventManagerProvider) {
    return new AccountsModule_AccountRenameViewModelFactoryFactory(module, renameAccountUseCaseProvider, dispatchersProvider, applicationProvider, appEventManagerProvider);
  }

  public static RenameAccountViewModel.Factory accountRenameViewModelFactory(AccountsModule instance, RenameAccountUseCase renameAccountUseCase, DispatcherProvider dispatchers, Application application, AppEventManager appEventManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.accountRenameViewModelFactory(renameAccountUseCase, dispatchers, application, appEventManager));
  }
}
