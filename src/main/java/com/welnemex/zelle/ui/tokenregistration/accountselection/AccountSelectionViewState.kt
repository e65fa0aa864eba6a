/*
 * Describes what the account selection screen draws; the list is null while no accounts are held.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount

interface AccountSelectionViewState {
    val isLoading: Boolean
    val selectableAccounts: List<SelectableAccount>?
    val submitEnabled: Boolean
    val dialog: ConfirmationDialogViewState?
}
