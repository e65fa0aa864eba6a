/*
 * Sets the five dependencies of ScheduledTransferListProvider through Dagger's MembersInjector. It
 * keeps one Provider for each dependency. injectMembers gets one value from each Provider and
 * assigns it to the matching field on the instance. The static inject methods each set one field,
 * so other code can fill a single dependency without this object. The assignments write the fields
 * directly, so those fields must be visible from this package, and each field is overwritten
 * whenever injection runs again.
 */
package com.welnemex.grip.transfer.scheduled.list;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Works only on instances it is handed; it never creates a ScheduledTransferListProvider.
 */
public final class ScheduledTransferListProvider_MembersInjector implements MembersInjector<ScheduledTransferListProvider> {
  /**
   * Only the Providers are stored, and no values are fetched until injectMembers runs.
   */
  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  /**
   * The parameters come in a fixed order, and each one is stored in the field of the same type.
   */
  public ScheduledTransferListProvider_MembersInjector(Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider, Provider<TransferLocalDataSource> transferLocalDataSourceProvider) {
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
  }

  /**
   * Takes the same five Providers in the same order as the constructor, so callers can swap the
   * two forms freely.
   */
  public static MembersInjector<ScheduledTransferListProvider> create(Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider, Provider<TransferLocalDataSource> transferLocalDataSourceProvider) {
    return new ScheduledTransferListProvider_MembersInjector(getAccountUseCaseProvider, pendingExternalTransferAccountLocalDataSourceProvider, requirePrimaryInstitutionUseCaseProvider, transferAccountLocalDataSourceProvider, transferLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(ScheduledTransferListProvider instance) {
    injectGetAccountUseCase(instance, getAccountUseCaseProvider.get());
    injectPendingExternalTransferAccountLocalDataSource(instance, pendingExternalTransferAccountLocalDataSourceProvider.get());
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
    injectTransferAccountLocalDataSource(instance, transferAccountLocalDataSourceProvider.get());
    injectTransferLocalDataSource(instance, transferLocalDataSourceProvider.get());
  }

  /**
   * A direct field write with no null check, so passing null leaves the field null.
   */
  public static void injectGetAccountUseCase(ScheduledTransferListProvider instance, GetAccountUseCase getAccountUseCase) {
    instance.getAccountUseCase = getAccountUseCase;
  }

  /**
   * Sets the pending external account data source only; the other four fields keep their values.
   */
  public static void injectPendingExternalTransferAccountLocalDataSource(ScheduledTransferListProvider instance, PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    instance.pendingExternalTransferAccountLocalDataSource = pendingExternalTransferAccountLocalDataSource;
  }

  public static void injectRequirePrimaryInstitutionUseCase(ScheduledTransferListProvider instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }

  public static void injectTransferAccountLocalDataSource(ScheduledTransferListProvider instance, TransferAccountLocalDataSource transferAccountLocalDataSource) {
    instance.transferAccountLocalDataSource = transferAccountLocalDataSource;
  }

  /**
   * Sets the transfer data source and nothing else, like the other static inject methods.
   */
  public static void injectTransferLocalDataSource(ScheduledTransferListProvider instance, TransferLocalDataSource transferLocalDataSource) {
    instance.transferLocalDataSource = transferLocalDataSource;
  }
}
