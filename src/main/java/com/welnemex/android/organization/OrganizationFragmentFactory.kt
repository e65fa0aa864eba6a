/*
 * Pairs each user-management fragment class with a lambda that builds it, and calls the view model
 * factory providers inside that lambda. No factory is obtained until its fragment is built, and
 * each build asks the providers again.
 */
package com.welnemex.android.organization

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.organization.view.EntitlementListFragment
import com.welnemex.android.organization.view.OrganizationAccountListFragment
import com.welnemex.android.organization.view.OrganizationUserDualPaneFragment
import com.welnemex.android.organization.view.UserOverviewFragment

/**
 * Builds the user management screens; each view model factory is resolved when its fragment is.
 */
class OrganizationFragmentFactory(
    accountListViewModelFactory: () -> OrganizationAccountListViewModelFactory,
    usersViewModelFactory: () -> OrganizationUsersViewModelFactory,
    entitlementsViewModelFactory: () -> EntitlementsViewModelFactory,
    userOverviewViewModelFactory: () -> UserOverviewViewModelFactory,
    dualPaneViewModelFactory: () -> OrganizationUserDualPaneViewModelFactory,
) : FeatureFragmentFactory {
    /**
     * The list is built once per instance; only the lambdas in it run each time a fragment is
     * created. UserOverviewFragment gets the users factory as well as its own.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        to(OrganizationAccountListFragment::class.java) { OrganizationAccountListFragment(accountListViewModelFactory()) },
        to(EntitlementListFragment::class.java) { EntitlementListFragment(entitlementsViewModelFactory()) },
        to(UserOverviewFragment::class.java) { UserOverviewFragment(userOverviewViewModelFactory(), usersViewModelFactory()) },
        to(OrganizationUserDualPaneFragment::class.java) {
            // The dual-pane fragment takes three factories: its own first, then the users and
            // user-overview ones it shares with the other screens.
            OrganizationUserDualPaneFragment(dualPaneViewModelFactory(), usersViewModelFactory(), userOverviewViewModelFactory())
        },
    )
}
