/*
 * Supplies a GetAllAlertsForAccountUseCase that the AccountDi module builds from a
 * RequireCurrentUserUseCase and an AlertNetworkService. The two providers are stored at
 * construction and resolved only when get() runs. The static helper calls the module and throws a
 * NullPointerException if it returns null. This use case type is also an input to the
 * manage-alerts view state factory in this package.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAllAlertsForAccountUseCaseFactory implements Factory<GetAllAlertsForAccountUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AlertNetworkService> alertNetworkServiceProvider;

  /**
   * Only stores references; missing bindings surface when get() is first called, not here.
   */
  public AccountDi_GetAllAlertsForAccountUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.alertNetworkServiceProvider = alertNetworkServiceProvider;
  }

  @Override
  public GetAllAlertsForAccountUseCase get() {
    // Resolves the current-user use case before the alert service, on every call.
    return getAllAlertsForAccountUseCase(module, requireCurrentUserUseCaseProvider.get(), alertNetworkServiceProvider.get());
  }

  public static AccountDi_GetAllAlertsForAccountUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    return new AccountDi_GetAllAlertsForAccountUseCaseFactory(module, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider);
  }

  /**
   * The Preconditions wrapper guarantees a non-null return or a NullPointerException.
   */
  public static GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AlertNetworkService alertNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getAllAlertsForAccountUseCase(requireCurrentUserUseCase, alertNetworkService));
  }
}
