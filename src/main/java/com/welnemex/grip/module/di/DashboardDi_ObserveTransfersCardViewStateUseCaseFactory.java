/*
 * Supplies an ObserveTransfersCardViewStateUseCase built by DashboardDi from four inputs: the
 * primary-institution observer, the transfer and transfer-account local data sources, and the
 * accounts observer. get() pulls one value from each stored provider and hands them to the static
 * helper. The helper calls the module and turns a null result into a NullPointerException. No
 * result is stored, so each get() builds through the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveTransfersCardViewStateUseCaseFactory implements Factory<ObserveTransfersCardViewStateUseCase> {
  /**
   * Module instance set once in the constructor; its observeTransfersCardViewStateUseCase method
   * decides how the inputs are combined.
   */
  private final DashboardDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  public DashboardDi_ObserveTransfersCardViewStateUseCaseFactory(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TransferLocalDataSource> transferLocalDataSourceProvider, Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
  }

  @Override
  public ObserveTransfersCardViewStateUseCase get() {
    // Arguments are evaluated left to right, so the institution observer is resolved first and the
    // accounts observer last. An exception from an earlier provider stops the later ones from
    // being asked.
    return observeTransfersCardViewStateUseCase(module, observePrimaryInstitutionUseCaseProvider.get(), transferLocalDataSourceProvider.get(), transferAccountLocalDataSourceProvider.get(), observeAccountsUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor, with no extra checks on the providers.
   */
  public static DashboardDi_ObserveTransfersCardViewStateUseCaseFactory create(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TransferLocalDataSource> transferLocalDataSourceProvider, Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    return new DashboardDi_ObserveTransfersCardViewStateUseCaseFactory(module, observePrimaryInstitutionUseCaseProvider, transferLocalDataSourceProvider, transferAccountLocalDataSourceProvider, observeAccountsUseCaseProvider);
  }

  /**
   * Lets a caller build the use case from concrete objects without providers. The argument order
   * here must match the module method's parameter order, because both are positional.
   */
  public static ObserveTransfersCardViewStateUseCase observeTransfersCardViewStateUseCase(DashboardDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TransferLocalDataSource transferLocalDataSource, TransferAccountLocalDataSource transferAccountLocalDataSource, ObserveAccountsUseCase observeAccountsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeTransfersCardViewStateUseCase(observePrimaryInstitutionUseCase, transferLocalDataSource, transferAccountLocalDataSource, observeAccountsUseCase));
  }
}
