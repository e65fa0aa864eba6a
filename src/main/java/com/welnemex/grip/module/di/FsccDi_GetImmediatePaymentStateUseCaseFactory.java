/*
 * Builds a GetInitialFsccStateUseCase, the same type that
 * FsccDi_ImmediatePayViewModelFactoryFactory takes to build the immediate-payment view model
 * factory. get() pulls five dependencies and passes them to FsccDi.getImmediatePaymentStateUseCase
 * through the static method of the same name. The five are local account data, the in-memory card
 * details repository, the enabled-display-accounts use case, the primary-institution use case and
 * external transfer account data. Nothing is cached here; each get() resolves all five providers
 * again and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_GetImmediatePaymentStateUseCaseFactory implements Factory<GetInitialFsccStateUseCase> {
  private final FsccDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * Supplies the InMemoryCreditCardDetailsRepository. The same repository type is also requested
   * by the credit-card-details and manage-autopay state factories, so whether they all see one
   * cache depends on how this provider is scoped.
   */
  private final Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider;

  /**
   * Only this state factory takes GetEnabledDisplayAccountsUseCase;
   * FsccDi_GetManageAutoPayStateUseCaseFactory builds its state use case from the other four
   * inputs without it.
   */
  private final Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  public FsccDi_GetImmediatePaymentStateUseCaseFactory(FsccDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider,
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.getEnabledDisplayAccountsUseCaseProvider = getEnabledDisplayAccountsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public GetInitialFsccStateUseCase get() {
    // Providers are resolved left to right in field order, account data first and external
    // transfer data last. A failure in any one of them stops the chain before the module method
    // runs.
    return getImmediatePaymentStateUseCase(module, accountLocalDataSourceProvider.get(), inMemoryCacheProvider.get(), getEnabledDisplayAccountsUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), externalTransferAccountLocalDataSourceProvider.get());
  }

  public static FsccDi_GetImmediatePaymentStateUseCaseFactory create(FsccDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider,
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    return new FsccDi_GetImmediatePaymentStateUseCaseFactory(module, accountLocalDataSourceProvider, inMemoryCacheProvider, getEnabledDisplayAccountsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, externalTransferAccountLocalDataSourceProvider);
  }

  public static GetInitialFsccStateUseCase getImmediatePaymentStateUseCase(FsccDi instance,
      AccountLocalDataSource accountLocalDataSource,
      InMemoryCreditCardDetailsRepository inMemoryCache,
      GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // this point instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.getImmediatePaymentStateUseCase(accountLocalDataSource, inMemoryCache, getEnabledDisplayAccountsUseCase, requirePrimaryInstitutionUseCase, externalTransferAccountLocalDataSource));
  }
}
