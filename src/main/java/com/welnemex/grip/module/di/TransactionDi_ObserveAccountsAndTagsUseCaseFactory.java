/*
 * Creates an ObserveAccountsAndTagsUseCase from the TransactionDi module using three inputs: the
 * enabled-display-accounts use case, the tag local data source and the institution local data
 * source. Those inputs sit behind providers and are requested only when get() is called, one after
 * another in that order. The static observeAccountsAndTagsUseCase hands them to the module method
 * and guards against a null return. The result is the same whether the method is reached through
 * get() or called directly.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_ObserveAccountsAndTagsUseCaseFactory implements Factory<ObserveAccountsAndTagsUseCase> {
  private final TransactionDi module;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  /**
   * Only read inside get(), like the other two providers; the constructor never calls it.
   */
  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public TransactionDi_ObserveAccountsAndTagsUseCaseFactory(TransactionDi module, Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider, Provider<TagLocalDataSource> tagLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  /**
   * Calling get() twice asks each of the three providers twice and calls the module method twice;
   * nothing is memoised in this class.
   */
  @Override
  public ObserveAccountsAndTagsUseCase get() {
    return observeAccountsAndTagsUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), tagLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get());
  }

  public static TransactionDi_ObserveAccountsAndTagsUseCaseFactory create(TransactionDi module, Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider, Provider<TagLocalDataSource> tagLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new TransactionDi_ObserveAccountsAndTagsUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, tagLocalDataSourceProvider, institutionLocalDataSourceProvider);
  }

  /**
   * checkNotNullFromProvides passes a non-null value through unchanged and throws
   * NullPointerException for null.
   */
  public static ObserveAccountsAndTagsUseCase observeAccountsAndTagsUseCase(TransactionDi instance, ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase, TagLocalDataSource tagLocalDataSource, InstitutionLocalDataSource institutionLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeAccountsAndTagsUseCase(observeEnabledDisplayAccountsUseCase, tagLocalDataSource, institutionLocalDataSource));
  }
}
