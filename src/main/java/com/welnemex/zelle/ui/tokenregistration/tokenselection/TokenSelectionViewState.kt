/*
 * What the selection screen draws: a loading flag, the rows to pick from, whether submit is on,
 * and an optional dialog.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableToken

interface TokenSelectionViewState {
    val isLoading: Boolean
    val selectableTokens: List<SelectableToken>?
    val submitEnabled: Boolean
    val dialog: ConfirmationDialogViewState?
}
