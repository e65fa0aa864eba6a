/*
 * Shows one organization user's profile together with a summary of their organization, either as a
 * standalone screen or embedded in an OrganizationUserDualPaneFragment. Ids from the navigation
 * arguments feed a users view model scoped to the user-management graph, which supplies a filtered
 * user stream to this screen's own view model. onViewCreated wires the navigation buttons and the
 * retry button, then observes navigation, user-not-found and view-state streams. Each view state
 * redraws the user fields and shows exactly one of the loading, error or content panels. onResume
 * changes the toolbar and drawer only when there is no dual-pane parent.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.setThemedDrawables
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentUserOverviewBinding
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.adminIcon
import com.welnemex.android.organization.presentation.adminLevelText
import com.welnemex.android.organization.presentation.displayString
import com.welnemex.android.organization.presentation.statusIcon
import com.welnemex.android.organization.presentation.statusSubtext
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewOrganizationSummaryViewState
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModel
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.StringUtil
import com.bumptech.glide.Glide

/**
 * Android's default fragment re-creation needs a no-argument constructor, so this fragment depends
 * on a FragmentFactory that passes in both factories.
 */
class UserOverviewFragment(
    val factory: UserOverviewViewModelFactory,
    val usersViewModelFactory: OrganizationUsersViewModelFactory,
) : Fragment(R.layout.fragment_user_overview) {

    private val args: OrganizationDestinations.UserManagement.UserOverview.Args by parcelableArgs()
    /**
     * Lazy because the arguments can only be read once the fragment has them; the id is wrapped on
     * first use and then kept.
     */
    private val organizationId by lazy { OrganizationId(args.organizationId) }
    val userId by lazy { UserId(args.userId) }
    private val views: FragmentUserOverviewBinding by viewBindings(FragmentUserOverviewBinding::bind)

    /**
     * Scoped to the UserManagement navigation graph, so every fragment in that graph's back-stack
     * entry gets the same instance. The factory runs only when no instance exists yet, so the
     * organizationId given by whichever fragment creates it first is the one that sticks.
     */
    private val usersViewModel: OrganizationUsersViewModel by navGraphViewModels(OrganizationDestinations.UserManagement.id) {
        usersViewModelFactory.create(organizationId)
    }
    /**
     * Creating this view model first resolves usersViewModel, then passes it the user stream
     * filtered by this screen's userId.
     */
    private val viewModel: UserOverviewViewModel by viewModels { factory.create(usersViewModel.observeFilteredUser(userId), organizationId) }
    /**
     * Null when the parent is anything other than OrganizationUserDualPaneFragment, including when
     * there is no parent. The result is fixed on first access, and the branches below use it to
     * choose between standalone and embedded behaviour.
     */
    private val dualPaneViewModel: OrganizationUserDualPaneViewModel? by lazy { (parentFragment as? OrganizationUserDualPaneFragment)?.viewModel }

    override fun onResume() {
        super.onResume()
        // When embedded, the toolbar and drawer are left to the host. The title comes from the
        // state at resume time, so before the user loads it falls back to the profile string
        // resource.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = viewModel.viewState.value.user?.name?.let { StringProvider.stringProviderForString(it) }
                        ?: StringProvider.stringProviderForResource(R.string.profile),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
            (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the user name from the current state; if the user has not loaded, an empty string
        // is sent instead.
        views.permissionsButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                destination = OrganizationDestinations.UserManagement.UserOverview.toEntitlements,
                args = OrganizationDestinations.UserManagement.EntitlementList.Args(
                    organizationId = organizationId.id,
                    userId = userId.id,
                    userName = viewModel.viewState.value.user?.name.orEmpty(),
                )
            )
        }

        // Uses the same argument pattern as the permissions button, including the empty-name
        // fallback.
        views.accountsButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                destination = OrganizationDestinations.UserManagement.UserOverview.toAccountList,
                args = OrganizationDestinations.UserManagement.AccountList.Args(
                    organizationId = organizationId.id,
                    userId = userId.id,
                    userName = viewModel.viewState.value.user?.name.orEmpty(),
                )
            )
        }

        // Retries only the organization summary; user data is not reloaded here.
        views.retry.setOnSingleClickListener { viewModel.onRetryOrganizationSummary() }

        viewModel.navigation.observeWith(this)

        // When embedded, the parent view model is asked to drop the detail pane; when standalone,
        // this screen is popped off the back stack.
        viewModel.userNotFound.observe(viewLifecycleOwner) {
            if (dualPaneViewModel != null) {
                dualPaneViewModel?.removeUserDetails()
            } else {
                findNavController().popBackStack()
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            // Primary user info
            viewState.user?.let {
                // The photo URL is the API base plus the public-profile-photo path plus the user's
                // id. The placeholder shows during loading and on failure. While the user is null
                // no load starts, so the image view keeps whatever it last showed.
                Glide.with(this)
                    .load(ApiServiceVariables.welnemexUrl + "node/public-profile-photo/" + it.id.id)
                    .placeholder(R.drawable.profile_picture_placeholder)
                    .error(R.drawable.profile_picture_placeholder)
                    .circleCrop()
                    .into(views.profilePhoto)
            }
            views.name.text = viewState.user?.name
            // The alias line is hidden when the alias is null.
            views.alias.isVisible = viewState.user?.alias != null
            views.alias.text = viewState.user?.alias
            // A null user or admin level sets the text to null and clears it.
            views.adminLevel.text = viewState.user?.adminLevel?.let { getString(it.adminLevelText()) }
            views.adminLevel.setThemedDrawables(
                left = viewState.user?.adminIcon(),
                themeAttr = R.attr.body_text_secondary_color
            )
            // The text and icon update only when a subtext exists, and the subtext's color is used
            // as the icon tint. With no subtext, the previous status content stays on screen.
            viewState.user?.statusSubtext()?.let {
                views.status.setThemedText(it)
                views.status.setThemedDrawables(left = viewState.user.statusIcon(), themeAttr = it.color)
            }
            views.email.text = viewState.user?.email

            // Organization Info - loading/error/content states
            when (viewState.organizationSummaryViewState) {
                // Each branch sets all three panels, so exactly one is visible after any state
                // change.
                UserOverviewOrganizationSummaryViewState.Loading -> {
                    views.organizationInfoLoading.isVisible = true
                    views.organizationInfoError.isVisible = false
                    views.organizationInfoContent.isVisible = false
                }
                UserOverviewOrganizationSummaryViewState.FailedToLoad -> {
                    views.organizationInfoLoading.isVisible = false
                    views.organizationInfoError.isVisible = true
                    views.organizationInfoContent.isVisible = false
                }
                is UserOverviewOrganizationSummaryViewState.Loaded -> {
                    views.organizationInfoLoading.isVisible = false
                    views.organizationInfoError.isVisible = false
                    views.organizationInfoContent.isVisible = true

                    // Bind organization summary data
                    views.organizationName.text = viewState.organizationSummaryViewState.summary.name
                    // A null address or phone becomes null text, which clears the previous value.
                    // The phone number is formatted with the US phone format.
                    views.organizationAddress.text = viewState.organizationSummaryViewState.summary.address?.displayString()
                    views.organizationPhone.text = viewState.organizationSummaryViewState.summary.phone?.let { StringUtil.formatUSPhoneNumber(it) }
                    views.organizationEmail.text = viewState.organizationSummaryViewState.summary.email
                }
            }
        }
    }

}
