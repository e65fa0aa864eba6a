/*
 * Supplies the ObserveDashboardHeaderViewStateUseCase, which DashboardDi builds from five inputs:
 * the user dashboard configuration observer, the accounts view-state observer, the current-user
 * use case, the primary-institution observer and the sync status model. All five are held as
 * providers and resolved only inside get(), in that order, before the module method runs. The
 * result passes a null check and is returned without being stored, so the factory carries no state
 * of its own beyond the module and providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory implements Factory<ObserveDashboardHeaderViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider;

  /**
   * The accounts view-state observer; resolved second, right after the dashboard configuration.
   */
  private final Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider;

  /**
   * The same RequireCurrentUserUseCase type feeds AuthDi_VerifyPasscodeUseCaseFactory; whether the
   * two receive one instance depends on the providers supplied.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * A model rather than a use case, and the last dependency resolved; its provider is asked only
   * after the four use cases have been obtained.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  public DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory(DashboardDi module, Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider, Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeUserDashboardConfigurationUseCaseProvider = observeUserDashboardConfigurationUseCaseProvider;
    this.observeAccountsViewStateUseCaseProvider = observeAccountsViewStateUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveDashboardHeaderViewStateUseCase get() {
    // With five providers, a failure in any one skips those after it; a change to the module's
    // parameter order has to be mirrored in these arguments and in the static method below.
    return observeDashboardHeaderViewStateUseCase(module, observeUserDashboardConfigurationUseCaseProvider.get(), observeAccountsViewStateUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory create(DashboardDi module, Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider, Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<SyncStatusModel> syncStatusModelProvider) {
    return new DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory(module, observeUserDashboardConfigurationUseCaseProvider, observeAccountsViewStateUseCaseProvider, requireCurrentUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
  }

  public static ObserveDashboardHeaderViewStateUseCase observeDashboardHeaderViewStateUseCase(DashboardDi instance, ObserveUserDashboardConfigurationUseCase observeUserDashboardConfigurationUseCase, ObserveAccountsViewStateUseCase observeAccountsViewStateUseCase, RequireCurrentUserUseCase requireCurrentUserUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, SyncStatusModel syncStatusModel) {
    // Returns the module's value as is when it is non-null, and throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.observeDashboardHeaderViewStateUseCase(observeUserDashboardConfigurationUseCase, observeAccountsViewStateUseCase, requireCurrentUserUseCase, observePrimaryInstitutionUseCase, syncStatusModel));
  }
}
