/*
 * Shows a user's entitlement groups as a plain list, scoped either to the whole organization or to
 * one account. The navigation args supply the ids, the optional account and the title. The shared
 * list helper does the progress, retry and row drawing.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.organization.R
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModel
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * One user's entitlements, or those on one account, a row for each area with the entitlements that are on.
 */
class EntitlementListFragment(
    private val factory: EntitlementsViewModelFactory,
) : Fragment(R.layout.fragment_organization_list) {

    /**
     * The args are read from the fragment's arguments on first use. The view model below and the
     * title both rely on them.
     */
    private val args: OrganizationDestinations.UserManagement.EntitlementList.Args by parcelableArgs()

    private val viewModel: EntitlementsViewModel by viewModels {
        // A null accountId stays null. A present one is wrapped as an OrganizationAccountId before
        // it reaches the factory.
        factory.create(OrganizationId(args.organizationId), UserId(args.userId), args.accountId?.let(::OrganizationAccountId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is the user's name taken from the args, not the name of this screen.
        requireActivity().title = args.userName
        // Each group becomes a row. The group name is the title, and the names of its enabled
        // entitlements, comma-separated, are the subtitle. A group with none enabled gets an empty
        // subtitle, and with no onClick the rows cannot be tapped.
        showOrganizationList(view, viewModel) { group ->
            group.name to group.entitlements.filter { it.enabled }.joinToString { it.name }
        }
    }
}
