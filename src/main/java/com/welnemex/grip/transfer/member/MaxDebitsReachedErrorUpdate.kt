/*
 * Maps a member transfer view state to one that shows the transfer-limit error dialog naming the
 * selected account, with only an OK button, and turns off the submit progress indicator.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal object MaxDebitsReachedErrorUpdate : (MemberTransferViewState) -> MemberTransferViewState {
    override fun invoke(state: MemberTransferViewState): MemberTransferViewState {
        return state.copy(
            errorDialog = MemberTransferErrorDialogType.DEFAULT to ConfirmationDialogViewState(
                true,
                titleText = StringProvider.stringProviderForResource(R.string.transfer_limit_exceeded),
                messageText = StringProvider.stringProviderForResource(
                    R.string.transferred_too_many_times_from_account_message,
                    state.selectedAccount?.name ?: error("no account selected")
                ),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            ),
            showingSubmitProgress = false
        )
    }
}
