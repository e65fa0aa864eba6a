/*
 * Builds an AccountDetailsViewModelFactory through AccountDi from eight dependencies. These are
 * two account use cases, two institution-link URL use cases, two credit card use cases, the
 * GripBus and a DispatcherProvider. create and the constructor only store the module and the eight
 * Providers, and none is resolved until get. get pulls each Provider once, in a fixed order that
 * matches the module method's parameter list. It passes the values to the static
 * accountDetailsViewModelFactory, which delegates to the module and throws NullPointerException if
 * the module returns null. Because nothing is cached, repeated get calls each reach the module and
 * each Provider again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountDetailsViewModelFactoryFactory implements Factory<AccountDetailsViewModelFactory> {
  private final AccountDi module;

  private final Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider;

  private final Provider<GetAccountNumberUseCase> getAccountNumberUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider;

  private final Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;

  /**
   * The field name observeInMemoryCCDetailsUseCaseProvider differs from its type,
   * ObserveInMemoryCreditCardRepositoryUseCase. The same name runs through the constructor, create
   * and the static method, so a rename has to touch all four places.
   */
  private final Provider<ObserveInMemoryCreditCardRepositoryUseCase> observeInMemoryCCDetailsUseCaseProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the references without resolving any of them, so building this factory triggers no
   * dependency construction. A null Provider shows up only later, when get dereferences it.
   */
  public AccountDi_AccountDetailsViewModelFactoryFactory(AccountDi module,
      Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider,
      Provider<GetAccountNumberUseCase> getAccountNumberUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider,
      Provider<ObserveInMemoryCreditCardRepositoryUseCase> observeInMemoryCCDetailsUseCaseProvider,
      Provider<GripBus> busProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAccountDetailsUseCaseProvider = observeAccountDetailsUseCaseProvider;
    this.getAccountNumberUseCaseProvider = getAccountNumberUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkUrlForAccountUseCaseProvider = getInstitutionLinkUrlForAccountUseCaseProvider;
    this.getCreditCardDetailsUseCaseProvider = getCreditCardDetailsUseCaseProvider;
    this.observeInMemoryCCDetailsUseCaseProvider = observeInMemoryCCDetailsUseCaseProvider;
    this.busProvider = busProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * All eight Provider.get calls run on every invocation, before the module is reached. An
   * exception from any one of them therefore aborts the call without the module method ever
   * running.
   */
  @Override
  public AccountDetailsViewModelFactory get() {
    return accountDetailsViewModelFactory(module, observeAccountDetailsUseCaseProvider.get(), getAccountNumberUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkUrlForAccountUseCaseProvider.get(), getCreditCardDetailsUseCaseProvider.get(), observeInMemoryCCDetailsUseCaseProvider.get(), busProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. It lets callers wire this factory
   * without naming the constructor directly.
   */
  public static AccountDi_AccountDetailsViewModelFactoryFactory create(AccountDi module,
      Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider,
      Provider<GetAccountNumberUseCase> getAccountNumberUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider,
      Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider,
      Provider<ObserveInMemoryCreditCardRepositoryUseCase> observeInMemoryCCDetailsUseCaseProvider,
      Provider<GripBus> busProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountDetailsViewModelFactoryFactory(module, observeAccountDetailsUseCaseProvider, getAccountNumberUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, getCreditCardDetailsUseCaseProvider, observeInMemoryCCDetailsUseCaseProvider, busProvider, dispatchersProvider);
  }

  /**
   * The eight parameters keep the module method's order. GetInstitutionLinkUrlUseCase and
   * GetInstitutionLinkUrlForAccountUseCase are distinct types, so swapping them would not compile
   * rather than silently mixing them up. A null from the module is turned into
   * NullPointerException here.
   */
  public static AccountDetailsViewModelFactory accountDetailsViewModelFactory(AccountDi instance,
      ObserveAccountDetailsUseCase observeAccountDetailsUseCase,
      GetAccountNumberUseCase getAccountNumberUseCase,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase,
      GetCreditCardDetailsUseCase getCreditCardDetailsUseCase,
      ObserveInMemoryCreditCardRepositoryUseCase observeInMemoryCCDetailsUseCase, GripBus bus,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.accountDetailsViewModelFactory(observeAccountDetailsUseCase, getAccountNumberUseCase, getInstitutionLinkUrlUseCase, getInstitutionLinkUrlForAccountUseCase, getCreditCardDetailsUseCase, observeInMemoryCCDetailsUseCase, bus, dispatchers));
  }
}
