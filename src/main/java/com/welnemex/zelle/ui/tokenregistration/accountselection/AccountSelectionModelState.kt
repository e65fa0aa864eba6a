/*
 * Tracks what the account selection step knows: whether accounts are loading or the token is
 * enrolling, the accounts, the chosen one and any dialog.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account

internal data class AccountSelectionModelState(
    val isLoadingAccounts: Boolean,
    val isEnrolling: Boolean,
    val accounts: List<Account>?,
    val selectedAccount: Account?,
    val dialog: Dialog?,
) {
    /**
     * Records which action failed, so the dialog's try again repeats that action.
     */
    enum class DialogType {
        LOAD_ACCOUNTS_ERROR,
        ENROLL_ERROR,
    }

    data class Dialog(
        val type: DialogType,
        val state: ConfirmationDialogViewState,
    )
}
