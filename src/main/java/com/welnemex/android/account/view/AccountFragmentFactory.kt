/*
 * Registers, for each account-screen fragment class, a lambda that builds that fragment with its
 * constructor dependencies, so the surrounding fragment-factory mechanism can create fragments
 * that need arguments. The constructor receives one shared clock plus a supplier function for each
 * view model factory. A supplier is called inside its lambda, so it runs each time that fragment
 * is built rather than when this class is set up. Thirteen fragment classes are registered, and
 * two of them take no arguments.
 */
package com.welnemex.android.account.view

import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.account.presentation.search.AccountSearchViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel
import com.welnemex.android.institution.view.AddAccountLandingPageFragment

import java.time.Clock

/**
 * Apart from the clock, every dependency is a function rather than a factory value, so each view
 * model factory is obtained only when a fragment needs it.
 */
class AccountFragmentFactory(
  systemClock: Clock,
  accountListViewModelFactory: () -> AccountListViewModel.Factory,
  accountSearchViewModelFactory: () -> AccountSearchViewModel.Factory,
  accountDetailsViewModelFactory: () -> AccountDetailsViewModelFactory,
  accountRewardsViewModelFactory: () -> AccountRewardsViewModel.Factory,
  accountSettingsViewModelFactory: () -> AccountSettingsViewModelFactory,
  accountBalancesViewModelFactory: () -> AccountBalancesInformationViewModelFactory,
  accountReorderViewModelFactory: () -> AccountReorderViewModel.Factory,
  accountDualPaneViewModelFactory: () -> AccountDualPaneViewModelFactory,
  addAccountLandingPageViewModelFactory: () -> AddAccountLandingPageViewModel.Factory,
  accountSearchDualPaneViewModelFactory: () -> AccountSearchDualPaneViewModelFactory,
) : FeatureFragmentFactory {
  // Each provider builds its fragment lazily, resolving the view model factory on creation.
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
    listOf(
      to(
        AccountListFragment::class.java,
      ) {
        // Calls the supplier at build time; whatever it returns is handed straight to the
        // fragment's constructor.
        AccountListFragment(accountListViewModelFactory())
      },
      to(
        AccountSearchFragment::class.java,
      ) {
        AccountSearchFragment(accountSearchViewModelFactory())
      },
      to(
        AccountDetailsFragment::class.java,
      ) {
        // Of all the fragments here, only the details fragment receives the clock, alongside its
        // view model factory.
        AccountDetailsFragment(
          systemClock,
          accountDetailsViewModelFactory(),
        )
      },
      to(
        AccountRewardsFragment::class.java,
      ) {
        AccountRewardsFragment(accountRewardsViewModelFactory())
      },
      to(
        AccountSettingsFragment::class.java,
      ) {
        AccountSettingsFragment(accountSettingsViewModelFactory())
      },
      to(
        AccountReorderFragment::class.java,
      ) {
        AccountReorderFragment(accountReorderViewModelFactory())
      },
      to(
        AccountDualPaneFragment::class.java,
      ) {
        AccountDualPaneFragment(accountDualPaneViewModelFactory())
      },
      to(
        AccountBalancesInformationDialogFragment::class.java,
      ) {
        AccountBalancesInformationDialogFragment(accountBalancesViewModelFactory())
      },
      to(
        EmptyAccountDetailsFragment::class.java,
      ) {
        // Needs no dependencies, but it is still listed so its creation goes through this factory
        // like the others.
        EmptyAccountDetailsFragment()
      },
      to(
        AddAccountLandingPageFragment::class.java,
      ) {
        // The fragment and its view model come from the institution packages, yet they are
        // registered in this account factory.
        AddAccountLandingPageFragment(addAccountLandingPageViewModelFactory())
      },
      to(
        AccountSearchFilterOptionsBottomSheet::class.java,
      ) {
        AccountSearchFilterOptionsBottomSheet()
      },
      to(
        AccountSearchDualPaneFragment::class.java,
      ) {
        AccountSearchDualPaneFragment(accountSearchDualPaneViewModelFactory())
      },
      to(
        AccountSelectionFragment::class.java,
      ) {
        // Uses the same search view model factory supplier as the search fragment, so a change to
        // that supplier affects both screens.
        AccountSelectionFragment(accountSearchViewModelFactory())
      },
    )
}
