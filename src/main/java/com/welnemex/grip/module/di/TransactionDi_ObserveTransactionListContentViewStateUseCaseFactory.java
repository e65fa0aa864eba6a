/*
 * Provides ObserveTransactionListContentViewStateUseCase instances built by the TransactionDi
 * module. The inputs are an account observer, a primary-institution observer and the user
 * preferences local data source. get() takes one value from each provider per call and delegates
 * to the static observeTransactionListContentViewStateUseCase, which invokes the module method and
 * turns a null result into a NullPointerException. Because the factory keeps providers rather than
 * values, constructing it does not force any of the three dependencies to be built.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory implements Factory<ObserveTransactionListContentViewStateUseCase> {
  private final TransactionDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Resolved on each get() call, after the account and institution providers, because arguments
   * are evaluated left to right.
   */
  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  public TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory(TransactionDi module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
  }

  /**
   * The three argument types all differ and are passed by position, so placing them in the wrong
   * order would not compile.
   */
  @Override
  public ObserveTransactionListContentViewStateUseCase get() {
    return observeTransactionListContentViewStateUseCase(module, observeAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userPreferencesLocalDataSourceProvider.get());
  }

  public static TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory create(TransactionDi module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    return new TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory(module, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, userPreferencesLocalDataSourceProvider);
  }

  /**
   * Can be called directly with already resolved dependencies; it adds nothing beyond the module
   * call and the null check.
   */
  public static ObserveTransactionListContentViewStateUseCase observeTransactionListContentViewStateUseCase(TransactionDi instance, ObserveAccountUseCase observeAccountUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, UserPreferencesLocalDataSource userPreferencesLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionListContentViewStateUseCase(observeAccountUseCase, observePrimaryInstitutionUseCase, userPreferencesLocalDataSource));
  }
}
