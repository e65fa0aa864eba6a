/*
 * Supplies ObserveFsccAccountSelectionStateUseCase objects by passing four resolved dependencies
 * to the FsccDi module method of the same name. The constructor or create stores the module and
 * one Provider per dependency. Each get() then resolves all four providers and delegates to the
 * static observeFsccAccountSelectionStateUseCase helper, which rejects a null module result. No
 * instance is cached, so every get() reruns the module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory implements Factory<ObserveFsccAccountSelectionStateUseCase> {
  private final FsccDi module;

  /**
   * The four providers below are resolved only inside get(), never in the constructor, so building
   * this factory does not require any dependency to exist yet.
   */
  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  public FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory(FsccDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public ObserveFsccAccountSelectionStateUseCase get() {
    // Java evaluates arguments left to right, so the enabled accounts, primary institution,
    // institutions and local data source providers are resolved in that order before the module is
    // invoked.
    return observeFsccAccountSelectionStateUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), getInstitutionsUseCaseProvider.get(), externalTransferAccountLocalDataSourceProvider.get());
  }

  /**
   * Does the same as the constructor and performs no null checks, so a null module or provider
   * only fails when get() runs.
   */
  public static FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory create(
      FsccDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    return new FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getInstitutionsUseCaseProvider, externalTransferAccountLocalDataSourceProvider);
  }

  public static ObserveFsccAccountSelectionStateUseCase observeFsccAccountSelectionStateUseCase(
      FsccDi instance,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      GetInstitutionsUseCase getInstitutionsUseCase,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource) {
    // checkNotNullFromProvides returns a non-null use case unchanged and throws
    // NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.observeFsccAccountSelectionStateUseCase(observeEnabledDisplayAccountsUseCase, observePrimaryInstitutionUseCase, getInstitutionsUseCase, externalTransferAccountLocalDataSource));
  }
}
