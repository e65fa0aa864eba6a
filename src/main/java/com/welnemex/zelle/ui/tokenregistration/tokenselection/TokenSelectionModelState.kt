/*
 * Derives the screen's values once, in init, from the raw loading flag, available tokens,
 * selection and dialog. Because data class copy() calls the constructor, every copy recomputes
 * these values.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.UnenrolledToken
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.PendingAction
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableToken

data class TokenSelectionModelState(
    override val isLoading: Boolean,
    val availableTokens: List<UnenrolledToken>?,
    val selectedToken: Token?,
    val tokenSelectionDialog: Dialog?
) : TokenSelectionViewState {
    override val selectableTokens: List<SelectableToken>?
    override val submitEnabled: Boolean
    override val dialog: ConfirmationDialogViewState?

    init {
        // A null token list leaves selectableTokens null rather than empty. A row is selected when
        // its token value equals the selected token's value.
        selectableTokens = availableTokens?.map {
            SelectableToken(
                isSelected = it.token.value == selectedToken?.value,
                token = it.token.value,
                tokenFormatted = it.token.formattedValue,
                pendingAction = when {
                    // For example, 2 payments and 0 requests give Payments(2), 0 and 3 give
                    // Requests(3), and 1 and 1 give PaymentsAndRequests(1, 1). Counts of 0 and 0,
                    // or negative counts, fall through to None.
                    it.numPendingPayments >= 1 && it.numPendingRequests == 0 -> PendingAction.Payments(it.numPendingPayments)
                    it.numPendingPayments == 0 && it.numPendingRequests >= 1 -> PendingAction.Requests(it.numPendingRequests)
                    it.numPendingPayments >= 1 && it.numPendingRequests >= 1 -> PendingAction.PaymentsAndRequests(it.numPendingPayments, it.numPendingRequests)
                    else -> PendingAction.None
                }
            )
        }
        // Submit is enabled only when the selected value matches an available token. A null list
        // gives false.
        submitEnabled = availableTokens?.any { it.token.value == selectedToken?.value } ?: false
        dialog = tokenSelectionDialog?.state
    }
}
