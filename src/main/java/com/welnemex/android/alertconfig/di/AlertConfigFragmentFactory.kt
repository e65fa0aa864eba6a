/*
 * Maps each alert-configuration fragment class to a lambda that builds that fragment with its
 * dependencies, and exposes the mapping through the FeatureFragmentFactory contract as
 * classToFragmentPairs. The constructor receives view model factories as functions rather than
 * instances. Each lambda calls its function only when the fragment itself is built, so every
 * fragment instance gets whatever that function returns at that moment.
 */
package com.welnemex.android.alertconfig.di

import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertsListFragment
import com.welnemex.android.alertconfig.useralerts.UserAlertsListViewModel
import com.welnemex.android.alertconfig.view.AccountAlertCategoriesListFragment
import com.welnemex.android.alertconfig.view.AccountAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.view.AccountAlertsListFragment
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * The internal constructor limits creation to this module, so code outside it sees only the
 * finished list of pairs.
 */
class AlertConfigFragmentFactory internal constructor(
    iconResolver: IconResolver,
    accountAlertCategoriesListViewModelFactory: () -> AccountAlertCategoriesListViewModel.Factory,
    accountAlertsListViewModelFactory: () -> AccountAlertsListViewModel.Factory,
    accountAlertTypeSettingsViewModelFactory: () -> AccountAlertTypeSettingsViewModel.Factory,
    userAlertsListViewViewModelFactory: () -> UserAlertsListViewModel.Factory,
    userAlertTypeSettingsViewModelFactory: () -> UserAlertTypeSettingsViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * The list is built once, during construction. A new fragment needs both an entry here and a
     * matching constructor parameter. A fragment class left out of this list gets no provider from
     * this factory.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        to(AccountAlertCategoriesListFragment::class.java) {
            // This is the only fragment here that also takes the IconResolver in addition to its
            // view model factory.
            AccountAlertCategoriesListFragment(
                accountAlertCategoriesListViewModelFactory(),
                iconResolver
            )
        },
        to(AccountAlertsListFragment::class.java) {
            AccountAlertsListFragment(accountAlertsListViewModelFactory())
        },
        to(AccountAlertTypeSettingsFragment::class.java) {
            AccountAlertTypeSettingsFragment(accountAlertTypeSettingsViewModelFactory())
        },
        to(UserAlertsListFragment::class.java) {
            UserAlertsListFragment(userAlertsListViewViewModelFactory())
        },
        to(UserAlertTypeSettingsFragment::class.java) {
            UserAlertTypeSettingsFragment(userAlertTypeSettingsViewModelFactory())
        },
    )
}
