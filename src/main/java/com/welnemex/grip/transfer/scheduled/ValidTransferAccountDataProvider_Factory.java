/*
 * Builds ValidTransferAccountDataProvider through its constructor from three Dagger providers. The
 * instance method get pulls one value from each provider and passes them to newInstance, which
 * invokes the constructor. The arguments go in the order primary-institution use case,
 * transfer-account local data source, accounts use case. Nothing is cached here, so each get call
 * constructs a new object.
 */
package com.welnemex.grip.transfer.scheduled;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidTransferAccountDataProvider_Factory implements Factory<ValidTransferAccountDataProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get is called.
   */
  public ValidTransferAccountDataProvider_Factory(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
  }

  /**
   * The providers are asked left to right; if one throws, no instance is built and the providers
   * already called are not undone.
   */
  @Override
  public ValidTransferAccountDataProvider get() {
    return newInstance(requirePrimaryInstitutionUseCaseProvider.get(), transferAccountLocalDataSourceProvider.get(), getAccountsUseCaseProvider.get());
  }

  /**
   * Static entry point that just forwards to the constructor.
   */
  public static ValidTransferAccountDataProvider_Factory create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    return new ValidTransferAccountDataProvider_Factory(requirePrimaryInstitutionUseCaseProvider, transferAccountLocalDataSourceProvider, getAccountsUseCaseProvider);
  }

  /**
   * Can be called directly with ready values, skipping the providers entirely; it adds no checks
   * of its own before the constructor runs.
   */
  public static ValidTransferAccountDataProvider newInstance(
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      TransferAccountLocalDataSource transferAccountLocalDataSource,
      GetAccountsUseCase getAccountsUseCase) {
    return new ValidTransferAccountDataProvider(requirePrimaryInstitutionUseCase, transferAccountLocalDataSource, getAccountsUseCase);
  }
}
