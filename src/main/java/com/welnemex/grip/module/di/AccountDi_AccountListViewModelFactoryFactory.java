/*
 * Supplies AccountListViewModel.Factory, the nested factory type rather than a view model. It
 * resolves an AccountLocalDataSource, an InstitutionLocalDataSource, a SyncStatusModel and a
 * DispatcherProvider at get() time. These are passed in that order to
 * AccountDi.accountListViewModelFactory, and a null result throws.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountListViewModelFactoryFactory implements Factory<AccountListViewModel.Factory> {
  private final AccountDi module;

  /**
   * This is the same AccountLocalDataSource type that AccountDi_AccountLocalDataSourceFactory
   * produces.
   */
  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  /**
   * SyncStatusModel is passed through unchanged, and this class reads nothing from it.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_AccountListViewModelFactoryFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider, Provider<SyncStatusModel> syncStatusModelProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountListViewModel.Factory get() {
    // The providers are asked left to right: account source, institution source, sync status,
    // dispatchers. The lookup is repeated on each call and nothing is retained.
    return accountListViewModelFactory(module, accountLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get(), syncStatusModelProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountListViewModelFactoryFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider, Provider<SyncStatusModel> syncStatusModelProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountListViewModelFactoryFactory(module, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, dispatchersProvider);
  }

  public static AccountListViewModel.Factory accountListViewModelFactory(AccountDi instance, AccountLocalDataSource accountLocalDataSource, InstitutionLocalDataSource institutionLocalDataSource, SyncStatusModel syncStatusModel, DispatcherProvider dispatchers) {
    // This is usable without providers when the four instances are already at hand. A null from
    // the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountListViewModelFactory(accountLocalDataSource, institutionLocalDataSource, syncStatusModel, dispatchers));
  }
}
