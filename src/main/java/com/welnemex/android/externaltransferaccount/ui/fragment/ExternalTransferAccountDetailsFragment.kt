/*
 * Shows one external transfer account, pending or verified, with a rename form, a micro-deposit
 * section and a delete link, all drawn in Compose from the view model's view state. User actions
 * go straight to view model methods. The dialog field of the state picks at most one dialog to
 * show on top. Progress dialogs, toasts, snackbars and navigation come from separate LiveData
 * streams observed once the view exists. The toolbar title and up arrow are set on each resume.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.view.AccountBlockedDialog
import com.welnemex.android.externaltransferaccount.ui.view.DeleteAccountDialog
import com.welnemex.android.externaltransferaccount.ui.view.DeleteAccountErrorDialog
import com.welnemex.android.externaltransferaccount.ui.view.DeleteTransfersErrorDialog
import com.welnemex.android.externaltransferaccount.ui.view.ExternalTransferAccountInfo
import com.welnemex.android.externaltransferaccount.ui.view.ExternalTransferAccountVerification
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewState.DialogState
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

/**
 * One external transfer account: its details and name, the micro-deposit check of a pending one,
 * and its removal.
 */
class ExternalTransferAccountDetailsFragment(
    private val viewModelFactory: () -> ExternalTransferAccountDetailsViewModel.Factory,
) : Fragment() {

    private val args by parcelableArgs<ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args>()

    /**
     * Either id in the arguments may be null. Each present one is wrapped in its typed id and both
     * are passed on, leaving the view model to decide which account to load.
     */
    private val viewModel by viewModels<ExternalTransferAccountDetailsViewModel> {
        viewModelFactory().create(
            args.pendingExternalTransferAccountId?.let(::PendingExternalTransferAccountId),
            args.externalTransferAccountId?.let(::ExternalTransferAccountId),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            val state = viewModel.viewState.observedState()
            // The column scrolls vertically, so the info, verification and delete parts stay
            // reachable when they exceed the screen.
            Column(Modifier.fillMaxSize().background(WelnemexMobileTheme.colors.primaryContentBackgroundColor).verticalScroll(rememberScrollState())) {
                ExternalTransferAccountInfo(
                    state = state,
                    onAccountNameChange = viewModel::setAccountName,
                    onCancelClicked = viewModel::cancelRename,
                    onSaveClicked = viewModel::submitRename,
                )
                // The verification part appears when the state asks for either the amount inputs
                // or the button that starts micro-deposits; otherwise it is omitted.
                if (state.showMicroDepositInputs || state.showInitiateMicroDepositsButton) {
                    ExternalTransferAccountVerification(
                        state = state,
                        onAmountOneChanged = viewModel::setAmountOne,
                        onAmountTwoChanged = viewModel::setAmountTwo,
                        onSendMicroDepositsClicked = viewModel::onSendMicroDeposits,
                        onConfirmClicked = viewModel::onSubmit,
                    )
                }
                WelnemexLinkButton(stringResource(R.string.delete), viewModel::onDeleteSelected)
            }
            // A null dialog state shows no dialog. After a failed account delete, retry calls
            // onDeleteAccount again; after a failed transfer delete, the user is offered the
            // transfers screen instead.
            when (val dialog = state.dialog) {
                is DialogState.DeleteAccount ->
                    DeleteAccountDialog(dialog.message, viewModel::onDeleteAccount, viewModel::dismissDialog)
                DialogState.DeleteAccountFailed ->
                    DeleteAccountErrorDialog(viewModel::onDeleteAccount, viewModel::dismissDialog)
                DialogState.DeleteTransfersFailed ->
                    DeleteTransfersErrorDialog(viewModel::onViewTransfers, viewModel::dismissDialog)
                DialogState.AccountBlocked ->
                    AccountBlockedDialog(viewModel::onContactSelected, viewModel::dismissDialog)
                null -> Unit
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
        // The progress dialog lives outside Compose. It is redrawn from the state's progressDialog
        // on every state change, under TAG_PROGRESS.
        viewModel.viewState.observe(viewLifecycleOwner) { renderProgressDialog(it.progressDialog, TAG_PROGRESS) }
        // Toasts and snackbars come from their own streams rather than from the view state, so
        // each emitted message is shown once, not on every state change.
        viewModel.showToast.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.showErrorSnackBar.observe(viewLifecycleOwner) { message ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The hosting activity must implement ToolbarCallbacks, or this cast throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.external_account), navigationIcon = NavigationIcon.UpArrow)
        )
    }

    private companion object {
        /**
         * The tag under which the progress dialog is rendered.
         */
        const val TAG_PROGRESS = "progress"
    }
}
