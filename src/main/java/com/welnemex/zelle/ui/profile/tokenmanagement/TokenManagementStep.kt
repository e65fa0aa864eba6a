/*
 * Hosts the token management screen, which shows a token list driven by TokenManagementViewModel
 * and passes list clicks, dialog callbacks and account selection events to that view model. The
 * view model is built from the injected Kodein graph plus a per-screen module that carries the
 * too-many-tokens flag read from the fragment arguments. Each view state goes to the list
 * controller and to the progress, confirmation and account selection dialogs, which are told apart
 * by fixed tags. The controller is created in onCreate so that it exists before onViewCreated
 * attaches its adapter, and data is fetched again on every resume.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleTokenManagementStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogFragment
import com.welnemex.zelle.ui.itemselection.renderItemSelectionDialog
import com.welnemex.zelle.ui.itemselection.toDialogViewState
import org.kodein.di.Kodein

class TokenManagementStep constructor(val kodeinGraph: Kodein) : Fragment(R.layout.zelle_token_management_step),
    ViewStateConfirmationDialogFragment.Callbacks,
    ItemSelectionDialogFragment.Callbacks,
    ZelleActivityCallbacksSyntax {

    /**
     * Built once per fragment instance and kept when the view is recreated; its lambdas only reach
     * the lazy view model when a click actually happens.
     */
    private lateinit var controller: TokenManagementController

    /**
     * Resolved lazily on first access, so the arguments are read at that moment; a missing bundle
     * or missing key gives false.
     */
    private val viewModel: TokenManagementViewModel by viewModels {
        val showTooManyTokensDisclaimer = arguments?.getBoolean(EXTRA_TOO_MANY_TOKENS) ?: false
        stepViewModelFactory(kodeinGraph + tokenManagementModule(showTooManyTokensDisclaimer))
    }

    private val views by viewBindings(ZelleTokenManagementStepContentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = TokenManagementController(
            onAddNewTokenClicked = { viewModel.onAddNewTokenClicked() },
            onTokenDeleteClicked = { viewModel.onTokenDeleteClicked(it) },
            onTokenAccountClicked = { viewModel.onTokenAccountClicked(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupList()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data is refreshed on each return to this screen; the host
        // activity must implement BackgroundImageCallbacks or the cast throws.
        viewModel.fetchData()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onRetryClicked() {
        // No-op
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    override fun onDismissed() {
        viewModel.onAccountSelectionDismissed()
    }

    override fun onCancelClicked() {
        viewModel.onAccountSelectionCancelClicked()
    }

    override fun onItemSelected(item: String) {
        viewModel.onAccountSelected(item)
    }

    private fun setupActionBar() {
        val actionBar = ActionBar(getString(R.string.zelle_manage_payment_profiles))
        renderActionBar(actionBar)
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(requireContext())
        views.list.layoutManager = layoutManager
        views.list.adapter = controller.adapter
    }

    private fun observeState() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and start again
        // for a new view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun render(state: TokenManagementViewState) {
        controller.setState(state)
        renderProgressDialog(state.progressMessage, TAG_PROGRESS_DIALOG)
        renderConfirmationDialog(state.dialogState, TAG_CONFIRMATION_DIALOG)
        // Null when no account choice is pending, and that null is passed to
        // renderItemSelectionDialog unchanged.
        val itemSelectionViewState = state.accountSelectionState?.toDialogViewState(
            header = getString(R.string.zelle_primary_account),
        )
        renderItemSelectionDialog(itemSelectionViewState, TAG_ACCOUNT_SELECTION_DIALOG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the longer-lived controller, so it is detached here to keep it
        // from staying attached to the destroyed list.
        views.list.adapter = null
    }

    companion object {
        /**
         * Key of the Boolean that is read when the view model is built.
         */
        private const val EXTRA_TOO_MANY_TOKENS = "extra.too_many_tokens"

        private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"
        private const val TAG_ACCOUNT_SELECTION_DIALOG = "account_selection_dialog"
        private const val TAG_PROGRESS_DIALOG = "progress_dialog"
    }
}
