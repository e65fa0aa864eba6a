/*
 * Builds the AccountFragmentFactory via AccountDi from a Clock and ten Providers of view-model
 * factories and view models. Unlike the other factories in this package, get resolves only the
 * Clock. The ten Providers are passed through unresolved to the module method, so whatever
 * AccountFragmentFactory does with them decides when each dependency is created, possibly never
 * for a screen that is not opened. The static fragmentFactory delegates to the module and throws
 * NullPointerException on a null result. Nothing is cached here, and each get call asks the module
 * for a new fragment factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.search.AccountSearchViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.account.view.AccountSearchDualPaneViewModelFactory;
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class AccountDi_FragmentFactoryFactory implements Factory<AccountFragmentFactory> {
  private final AccountDi module;

  /**
   * The Clock is the only dependency resolved in get. Its value at that moment is what the module
   * receives for that fragment factory.
   */
  private final Provider<Clock> systemClockProvider;

  private final Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

  private final Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider;

  private final Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;

  private final Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;

  private final Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

  private final Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider;

  private final Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;

  private final Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

  /**
   * The name addAccountLandingPadeViewModelFactoryProvider is used identically in the field,
   * constructor, create and static method, so changing it means editing all of them together.
   */
  private final Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider;

  private final Provider<AccountSearchDualPaneViewModelFactory> accountSearchDualPaneViewModelFactoryProvider;

  /**
   * Stores the module, the Clock Provider and the ten pass-through Providers without calling any
   * of them. Constructing this factory therefore builds none of the view-model factories.
   */
  public AccountDi_FragmentFactoryFactory(AccountDi module,
      Provider<Clock> systemClockProvider,
      Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider,
      Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider,
      Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider,
      Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider,
      Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider,
      Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider,
      Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider,
      Provider<AccountSearchDualPaneViewModelFactory> accountSearchDualPaneViewModelFactoryProvider) {
    this.module = module;
    this.systemClockProvider = systemClockProvider;
    this.accountListViewModelFactoryProvider = accountListViewModelFactoryProvider;
    this.accountSearchViewModelFactoryProvider = accountSearchViewModelFactoryProvider;
    this.accountDetailsViewModelFactoryProvider = accountDetailsViewModelFactoryProvider;
    this.accountRewardsViewModelFactoryProvider = accountRewardsViewModelFactoryProvider;
    this.accountSettingsViewModelFactoryProvider = accountSettingsViewModelFactoryProvider;
    this.accountBalancesViewModelFactoryProvider = accountBalancesViewModelFactoryProvider;
    this.accountReorderViewModelFactoryProvider = accountReorderViewModelFactoryProvider;
    this.accountDualPaneViewModelFactoryProvider = accountDualPaneViewModelFactoryProvider;
    this.addAccountLandingPadeViewModelFactoryProvider = addAccountLandingPadeViewModelFactoryProvider;
    this.accountSearchDualPaneViewModelFactoryProvider = accountSearchDualPaneViewModelFactoryProvider;
  }

  /**
   * Only systemClockProvider.get() is invoked here, and the other ten arguments are the Provider
   * objects themselves. An exception raised while building one of those view-model factories
   * therefore surfaces later, when the fragment factory calls that Provider, not during this get.
   */
  @Override
  public AccountFragmentFactory get() {
    return fragmentFactory(module, systemClockProvider.get(), accountListViewModelFactoryProvider, accountSearchViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider, addAccountLandingPadeViewModelFactoryProvider, accountSearchDualPaneViewModelFactoryProvider);
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same eleven Providers and the
   * module in the same order.
   */
  public static AccountDi_FragmentFactoryFactory create(AccountDi module,
      Provider<Clock> systemClockProvider,
      Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider,
      Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider,
      Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider,
      Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider,
      Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider,
      Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider,
      Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider,
      Provider<AccountSearchDualPaneViewModelFactory> accountSearchDualPaneViewModelFactoryProvider) {
    return new AccountDi_FragmentFactoryFactory(module, systemClockProvider, accountListViewModelFactoryProvider, accountSearchViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider, addAccountLandingPadeViewModelFactoryProvider, accountSearchDualPaneViewModelFactoryProvider);
  }

  /**
   * Takes a resolved Clock but leaves the ten Providers as Providers, matching the module's
   * fragmentFactory signature. Every Provider has a distinct type argument, so passing them in the
   * wrong order fails to compile instead of wiring the wrong factory.
   */
  public static AccountFragmentFactory fragmentFactory(AccountDi instance, Clock systemClock,
      Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider,
      Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider,
      Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider,
      Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider,
      Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider,
      Provider<AccountBalancesInformationViewModelFactory> accountBalancesViewModelFactoryProvider,
      Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider,
      Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider,
      Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider,
      Provider<AccountSearchDualPaneViewModelFactory> accountSearchDualPaneViewModelFactoryProvider) {
    // If the module's fragmentFactory returns null, checkNotNullFromProvides throws
    // NullPointerException here, so callers of get never receive a null AccountFragmentFactory.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(systemClock, accountListViewModelFactoryProvider, accountSearchViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider, addAccountLandingPadeViewModelFactoryProvider, accountSearchDualPaneViewModelFactoryProvider));
  }
}
