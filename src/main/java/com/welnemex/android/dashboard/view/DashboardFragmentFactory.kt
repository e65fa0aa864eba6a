/*
 * Maps each dashboard fragment class to a block that builds that fragment with the dependencies it
 * needs, so fragments with constructor arguments can be created by class. The constructor
 * parameters are only captured by those blocks, and nothing is built when the factory itself is
 * created. Each view model factory parameter is a lambda that is handed to its fragment without
 * being called, so the fragment decides when the factory is made.
 */
package com.welnemex.android.dashboard.view

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.sync.usecase.SyncUtil

/**
 * Builds the dashboard's screens and sheets, which take their view model factories and the app's
 * navigators through their constructors. The view model factory lambdas run only when their
 * fragment is built.
 */
class DashboardFragmentFactory(
    syncUtil: SyncUtil,
    iconResolver: IconResolver,
    dashboardViewModelFactory: () -> DashboardViewModelFactory,
    accountMenuViewModelFactory: () -> AccountMenuViewModelFactory,
    cardManagementCardMenuViewModelFactory: () -> CardManagementCardMenuViewModelFactory,
    messageCardMenuViewModelFactory: () -> MessageCardMenuViewModelFactory,
    organizeDashboardViewModelFactory: () -> OrganizeDashboardViewModelFactory,
    pluginCardActionViewModelFactory: () -> PluginCardActionViewModelFactory,
    isDarkModeEnabled: () -> Boolean,
    adNavigator: AdNavigator,
    deepLinkNavigator: DeepLinkNavigator,
) : FeatureFragmentFactory {

    /**
     * The list is built once, when the factory is constructed. Each entry pairs a fragment class
     * with the block that constructs it, and fragments are built only inside those blocks.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<out Fragment>> = listOf(
        to(DashboardFragment::class.java) {
            // The dashboard is the only entry that gets the sync utility, the dark mode check and
            // both navigators. The other entries get a view model factory, plus the icon resolver
            // for the add card sheet.
            DashboardFragment(dashboardViewModelFactory, syncUtil, isDarkModeEnabled, adNavigator, deepLinkNavigator)
        },
        to(AccountMenuDialogFragment::class.java) { AccountMenuDialogFragment(accountMenuViewModelFactory) },
        to(CardManagementCardMenuDialogFragment::class.java) {
            // Each card menu sheet gets only its own view model factory lambda. Both the organize
            // screen and the add card sheet below get the organize factory.
            CardManagementCardMenuDialogFragment(cardManagementCardMenuViewModelFactory)
        },
        to(MessageCardMenuDialogFragment::class.java) { MessageCardMenuDialogFragment(messageCardMenuViewModelFactory) },
        to(OrganizeDashboardFragment::class.java) { OrganizeDashboardFragment(organizeDashboardViewModelFactory) },
        to(AddCardDialogFragment::class.java) { AddCardDialogFragment(organizeDashboardViewModelFactory, iconResolver) },
        to(PluginCardActionFragment::class.java) { PluginCardActionFragment(pluginCardActionViewModelFactory) },
    )
}
