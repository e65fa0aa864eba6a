/*
 * Lists the organization accounts a user may reach, each row showing the account's name over its
 * numbers. It reads the organization, user and name from its args, titles the screen with the
 * user's name, and passes those same args on when a row is tapped.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.organization.R
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModel
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * The organization's accounts that one user may reach, by name and number; a tap opens the user's entitlements on one.
 */
class OrganizationAccountListFragment(
    private val factory: OrganizationAccountListViewModelFactory,
) : Fragment(R.layout.fragment_organization_list) {

    /**
     * These args must hold the ids and the user name. All three are passed on to the entitlement
     * screen.
     */
    private val args: OrganizationDestinations.UserManagement.AccountList.Args by parcelableArgs()

    private val viewModel: OrganizationAccountListViewModel by viewModels {
        // Built once, on first access to viewModel.
        factory.create(OrganizationId(args.organizationId), UserId(args.userId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the user's name as the title, the same way the entitlement screen it leads to does.
        requireActivity().title = args.userName
        // A tap opens the entitlement list for that one account. The args copy this screen's
        // organization, user and name, and add the account's raw id, so the next screen asks for
        // account-scoped entitlements and keeps the same title.
        showOrganizationList(view, viewModel, onClick = { account ->
            findNavController().safeNavigate(
                destination = OrganizationDestinations.UserManagement.AccountList.toEntitlements,
                args = OrganizationDestinations.UserManagement.EntitlementList.Args(args.organizationId, args.userId, args.userName, account.id.id),
            )
        }) { it.name to it.numbers }
    }
}
