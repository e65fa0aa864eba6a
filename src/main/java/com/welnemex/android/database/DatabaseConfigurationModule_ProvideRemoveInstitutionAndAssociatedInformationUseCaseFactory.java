/*
 * Assembles the use case that removes an institution and its associated information from four
 * local data sources: institutions, accounts, transactions and tags. The class holds the module
 * and one provider for each source. get() resolves all four in a fixed order and forwards them to
 * the static helper, which calls the module and rejects a null result. Construction resolves
 * nothing, so a provider that fails does so only when get() is called.
 */
package com.welnemex.android.database;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory implements Factory<RemoveInstitutionAndAssociatedInformationUseCase> {
  /**
   * This module's provide method builds the use case, and this class only forwards arguments to
   * it.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  public DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory(
      DatabaseConfigurationModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
  }

  @Override
  public RemoveInstitutionAndAssociatedInformationUseCase get() {
    // Providers are read in the order institution, account, transaction, tag. Every provider is
    // asked again on each call, so this class adds no caching of its own.
    return provideRemoveInstitutionAndAssociatedInformationUseCase(module, institutionLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), transactionLocalDataSourceProvider.get(), tagLocalDataSourceProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory create(
      DatabaseConfigurationModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    return new DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory(module, institutionLocalDataSourceProvider, accountLocalDataSourceProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider);
  }

  /**
   * This static form needs no factory instance. The four data sources reach the module method in
   * the same order as the parameters, and a null result from the module throws a
   * NullPointerException instead of being returned.
   */
  public static RemoveInstitutionAndAssociatedInformationUseCase provideRemoveInstitutionAndAssociatedInformationUseCase(
      DatabaseConfigurationModule instance, InstitutionLocalDataSource institutionLocalDataSource,
      AccountLocalDataSource accountLocalDataSource,
      TransactionLocalDataSource transactionLocalDataSource, TagLocalDataSource tagLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveInstitutionAndAssociatedInformationUseCase(institutionLocalDataSource, accountLocalDataSource, transactionLocalDataSource, tagLocalDataSource));
  }
}
