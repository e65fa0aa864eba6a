/*
 * Sets four fields of an existing DepositDataProvider: the display-account creator, the local
 * deposit source, the accounts-by-ids use case and the current-user use case. The constructor and
 * create only store the four providers, and nothing is read from them until injectMembers runs.
 * Each injectMembers call asks every provider once and writes the values in the order the
 * providers are declared. The static inject methods each write one field and can be used without
 * any provider.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a DepositDataProvider that already exists.
 */
public final class DepositDataProvider_MembersInjector implements MembersInjector<DepositDataProvider> {
  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<GetDepositAccountsByIdsUseCase> getDepositAccountsByIdsUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Providers are stored as given; a null one fails only when injectMembers calls get on it.
   */
  public DepositDataProvider_MembersInjector(Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider, Provider<DepositLocalDataSource> depositLocalDataSourceProvider, Provider<GetDepositAccountsByIdsUseCase> getDepositAccountsByIdsUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.getDepositAccountsByIdsUseCaseProvider = getDepositAccountsByIdsUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  public static MembersInjector<DepositDataProvider> create(Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider, Provider<DepositLocalDataSource> depositLocalDataSourceProvider, Provider<GetDepositAccountsByIdsUseCase> getDepositAccountsByIdsUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new DepositDataProvider_MembersInjector(createDisplayDepositAccountUseCaseProvider, depositLocalDataSourceProvider, getDepositAccountsByIdsUseCaseProvider, requireCurrentUserUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositDataProvider instance) {
    // Each step writes a different field, so the order does not change the outcome; if a provider
    // throws, the fields after it keep their old values.
    injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCaseProvider.get());
    injectDepositLocalDataSource(instance, depositLocalDataSourceProvider.get());
    injectGetDepositAccountsByIdsUseCase(instance, getDepositAccountsByIdsUseCaseProvider.get());
    injectRequireCurrentUserUseCase(instance, requireCurrentUserUseCaseProvider.get());
  }

  public static void injectCreateDisplayDepositAccountUseCase(DepositDataProvider instance, CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase) {
    instance.createDisplayDepositAccountUseCase = createDisplayDepositAccountUseCase;
  }

  public static void injectDepositLocalDataSource(DepositDataProvider instance, DepositLocalDataSource depositLocalDataSource) {
    // Direct field writes like this one overwrite any value set before, including one from an
    // earlier injectMembers call.
    instance.depositLocalDataSource = depositLocalDataSource;
  }

  public static void injectGetDepositAccountsByIdsUseCase(DepositDataProvider instance, GetDepositAccountsByIdsUseCase getDepositAccountsByIdsUseCase) {
    instance.getDepositAccountsByIdsUseCase = getDepositAccountsByIdsUseCase;
  }

  public static void injectRequireCurrentUserUseCase(DepositDataProvider instance, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    instance.requireCurrentUserUseCase = requireCurrentUserUseCase;
  }
}
