/*
 * Provides the ObserveCardManagementViewStateUseCase by handing DashboardDi four inputs: the
 * payment card local data source, the accounts observer, the observer of cards being updated and
 * the primary-institution observer. The factory stores only the module and four providers, and
 * get() resolves them in that order before the module method combines them. Nothing is resolved at
 * construction, and what get() returns is not kept, so repeated calls reach the module each time.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveCardManagementViewStateUseCaseFactory implements Factory<ObserveCardManagementViewStateUseCase> {
  private final DashboardDi module;

  /**
   * Stored payment cards; the first dependency resolved by get().
   */
  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  /**
   * Source of the cards currently being updated; it is resolved third, after the accounts
   * observer.
   */
  private final Provider<ObserveCardsBeingUpdatedUseCase> observeCardsBeingUpdatedUseCaseProvider;

  /**
   * The card management card menu factory takes the same provider type; whether the two share an
   * instance depends on how each provider is scoped.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public DashboardDi_ObserveCardManagementViewStateUseCaseFactory(DashboardDi module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider, Provider<ObserveCardsBeingUpdatedUseCase> observeCardsBeingUpdatedUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.observeCardsBeingUpdatedUseCaseProvider = observeCardsBeingUpdatedUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveCardManagementViewStateUseCase get() {
    // Arguments run left to right, so a provider that throws stops the ones after it from being
    // asked; the four values must line up with the module method's parameters.
    return observeCardManagementViewStateUseCase(module, paymentCardLocalDataSourceProvider.get(), observeAccountsUseCaseProvider.get(), observeCardsBeingUpdatedUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static DashboardDi_ObserveCardManagementViewStateUseCaseFactory create(DashboardDi module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider, Provider<ObserveCardsBeingUpdatedUseCase> observeCardsBeingUpdatedUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new DashboardDi_ObserveCardManagementViewStateUseCaseFactory(module, paymentCardLocalDataSourceProvider, observeAccountsUseCaseProvider, observeCardsBeingUpdatedUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveCardManagementViewStateUseCase observeCardManagementViewStateUseCase(DashboardDi instance, PaymentCardLocalDataSource paymentCardLocalDataSource, ObserveAccountsUseCase observeAccountsUseCase, ObserveCardsBeingUpdatedUseCase observeCardsBeingUpdatedUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeCardManagementViewStateUseCase(paymentCardLocalDataSource, observeAccountsUseCase, observeCardsBeingUpdatedUseCase, observePrimaryInstitutionUseCase));
  }
}
