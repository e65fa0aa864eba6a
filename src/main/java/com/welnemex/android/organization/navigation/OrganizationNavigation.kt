package com.welnemex.android.organization.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.organization.navigation.OrganizationDestinations.UserManagement
import com.welnemex.android.organization.view.EntitlementListFragment
import com.welnemex.android.organization.view.OrganizationAccountListFragment
import com.welnemex.android.organization.view.OrganizationUserDualPaneFragment

/**
 * The user management graph that settings opens: the users beside the selected user's overview,
 * then that user's permissions or accounts. Its screens share the users view model scoped to it.
 */
fun NavGraphBuilder.organizationNavigation() {
    navigation(id = UserManagement.id, startDestination = UserManagement.UserDualPane.id) {
        fragment<OrganizationUserDualPaneFragment>(UserManagement.UserDualPane.id)
        fragment<EntitlementListFragment>(UserManagement.EntitlementList.id)
        fragment<OrganizationAccountListFragment>(UserManagement.AccountList.id)
        defaultAction(UserManagement.UserOverview.toEntitlements, UserManagement.EntitlementList.id)
        defaultAction(UserManagement.UserOverview.toAccountList, UserManagement.AccountList.id)
        defaultAction(UserManagement.AccountList.toEntitlements, UserManagement.EntitlementList.id)
    }
}
