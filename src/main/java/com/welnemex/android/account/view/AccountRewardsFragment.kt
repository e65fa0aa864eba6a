/*
 * Shows an account's rewards as a list driven by the view model's state, and renders that state's
 * dialog beside it. The view model is built for the account id in the fragment arguments.
 * Observers turn view model events into navigation: a custom tab for a URL, popping back, or the
 * institution support screen. Dialog clicks and cancels come back through the Callbacks interface
 * and go to the view model.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.rewards.AccountRewardsController
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.institution.navigation.InstitutionDestinations

/**
 * An account's rewards: this period's requirements, the previous period's reward and a link to the
 * reward details. The view model factory comes in through the constructor.
 */
class AccountRewardsFragment(
    factory: AccountRewardsViewModel.Factory
) : Fragment(), ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<AccountDestinations.AccountRewards.Args>()

    private val viewModel by viewModels<AccountRewardsViewModel> { factory.create(AccountId(args.accountId)) }

    /**
     * The list is the root view itself, and onViewCreated relies on this when it casts view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry actions from the list go straight to the view model.
        val controller = AccountRewardsController(requireContext(), viewModel::onRetryClicked)
        (view as RecyclerView).adapter = controller.adapter

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.state = state
            renderConfirmationDialog(state.dialog, TAG_DIALOG)
        }
        // Each event maps to one destination through safeNavigate, and the emitted URL becomes the
        // custom tab's argument.
        viewModel.launchRewardDetailsLink.observe(viewLifecycleOwner) { url ->
            findNavController().safeNavigate(AccountDestinations.AccountRewards.toCustomTab, CommonDestinations.CustomTab.Args(url))
        }
        viewModel.navigateBack.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.navigateToInstitutionSupport.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(AccountDestinations.AccountRewards.toSupport, InstitutionDestinations.Support.Args)
        }
    }

    /**
     * The toolbar is configured on every resume, so the title and up arrow are set again whenever
     * this screen returns to the foreground. The activity must implement ToolbarCallbacks, or the
     * cast throws.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.rewards),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }

    /**
     * The tag is ignored, since TAG_DIALOG is the only tag this fragment renders with, so every
     * click goes to the error dialog handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onErrorDialogClicked(type)

    /**
     * A cancel, such as a back press, is reported apart from a button click.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onErrorDialogCancelled()

    private companion object {
        const val TAG_DIALOG = "rewardsDialog"
    }
}
