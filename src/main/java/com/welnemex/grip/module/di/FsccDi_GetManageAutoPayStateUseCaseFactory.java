/*
 * Builds the GetInitialManageAutoPayStateUseCase that FsccDi_ManageAutoPayViewModelFactoryFactory
 * takes as its first input. get() resolves four providers in order: local account data, the
 * in-memory card details repository, the primary-institution use case and external transfer
 * account data. It passes them to FsccDi.getManageAutoPayStateUseCase through the static method of
 * the same name. The constructor and create only store the providers, so no dependency is built
 * until get() runs, and each get() builds again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsccDi_GetManageAutoPayStateUseCaseFactory implements Factory<GetInitialManageAutoPayStateUseCase> {
  private final FsccDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * Its type matches the repository inputs of the credit-card-details and immediate-payment state
   * factories. One instance is shared across them only if the provider given here is scoped to
   * return the same object.
   */
  private final Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  public FsccDi_GetManageAutoPayStateUseCaseFactory(FsccDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public GetInitialManageAutoPayStateUseCase get() {
    return getManageAutoPayStateUseCase(module, accountLocalDataSourceProvider.get(), inMemoryCacheProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), externalTransferAccountLocalDataSourceProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and does nothing else, so no provider is checked
   * or resolved here.
   */
  public static FsccDi_GetManageAutoPayStateUseCaseFactory create(FsccDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InMemoryCreditCardDetailsRepository> inMemoryCacheProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    return new FsccDi_GetManageAutoPayStateUseCaseFactory(module, accountLocalDataSourceProvider, inMemoryCacheProvider, requirePrimaryInstitutionUseCaseProvider, externalTransferAccountLocalDataSourceProvider);
  }

  public static GetInitialManageAutoPayStateUseCase getManageAutoPayStateUseCase(FsccDi instance,
      AccountLocalDataSource accountLocalDataSource,
      InMemoryCreditCardDetailsRepository inMemoryCache,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource) {
    // A null use case from FsccDi leads to a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getManageAutoPayStateUseCase(accountLocalDataSource, inMemoryCache, requirePrimaryInstitutionUseCase, externalTransferAccountLocalDataSource));
  }
}
