/*
 * Sets the three use-case fields of a DepositListLoader from one provider each. The constructor
 * and create only store the providers; injectMembers asks each one once per call and writes the
 * values in a fixed order. The static inject methods each write one field, so a caller holding the
 * value can skip the provider.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.deposit.usecase.ReadDepositsUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a DepositListLoader that already exists.
 */
public final class DepositListLoader_MembersInjector implements MembersInjector<DepositListLoader> {
  private final Provider<GetDepositAccountsByIdsUseCase> getDepositAccountsByIdsUseCaseProvider;

  private final Provider<ReadDepositsUseCase> readDepositsUseCaseProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  /**
   * A null provider is stored as is and fails only when injectMembers calls get on it.
   */
  public DepositListLoader_MembersInjector(Provider<GetDepositAccountsByIdsUseCase> getDepositAccountsByIdsUseCaseProvider, Provider<ReadDepositsUseCase> readDepositsUseCaseProvider, Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    this.getDepositAccountsByIdsUseCaseProvider = getDepositAccountsByIdsUseCaseProvider;
    this.readDepositsUseCaseProvider = readDepositsUseCaseProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
  }

  public static MembersInjector<DepositListLoader> create(Provider<GetDepositAccountsByIdsUseCase> getDepositAccountsByIdsUseCaseProvider, Provider<ReadDepositsUseCase> readDepositsUseCaseProvider, Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    return new DepositListLoader_MembersInjector(getDepositAccountsByIdsUseCaseProvider, readDepositsUseCaseProvider, createDisplayDepositAccountUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositListLoader instance) {
    // Each step writes a different field, so the order does not change the result; if a provider
    // throws, the fields after it keep their previous values.
    injectGetDepositAccountsByIdsUseCase(instance, getDepositAccountsByIdsUseCaseProvider.get());
    injectReadDepositsUseCase(instance, readDepositsUseCaseProvider.get());
    injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCaseProvider.get());
  }

  public static void injectGetDepositAccountsByIdsUseCase(DepositListLoader instance, GetDepositAccountsByIdsUseCase getDepositAccountsByIdsUseCase) {
    // Plain field write that overwrites any earlier value, including one from a previous
    // injectMembers call.
    instance.getDepositAccountsByIdsUseCase = getDepositAccountsByIdsUseCase;
  }

  public static void injectReadDepositsUseCase(DepositListLoader instance, ReadDepositsUseCase readDepositsUseCase) {
    instance.readDepositsUseCase = readDepositsUseCase;
  }

  public static void injectCreateDisplayDepositAccountUseCase(DepositListLoader instance, CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase) {
    instance.createDisplayDepositAccountUseCase = createDisplayDepositAccountUseCase;
  }
}
