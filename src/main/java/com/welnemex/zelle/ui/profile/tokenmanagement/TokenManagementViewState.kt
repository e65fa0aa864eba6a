/*
 * Declares what the token-management screen renders: a disclaimer flag, a loading flag, the
 * enrolled tokens with their account names, a progress message, a confirmation dialog and an
 * account choice.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface TokenManagementViewState {
    val showTooManyTokensDisclaimer: Boolean
    val isLoading: Boolean
    val tokens: List<TokenItem>?
    val progressMessage: StringProvider?
    val dialogState: ConfirmationDialogViewState?
    val accountSelectionState: ItemSelectionViewState?

    /** An enrolled token and the name of the account it receives into. */
    data class TokenItem(val token: String, val accountName: String?)
}
