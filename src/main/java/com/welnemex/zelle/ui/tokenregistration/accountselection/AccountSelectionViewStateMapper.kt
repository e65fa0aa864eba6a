/*
 * Turns the account selection model state into its view state, using the repository's token to
 * decide whether submitting is allowed.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount

/** Submitting needs a token to register and a chosen account, and nothing under way. */
class AccountSelectionViewStateMapper(private val repository: TokenRegistrationRepository) {

    internal fun map(state: AccountSelectionModelState): AccountSelectionViewState =
        object : AccountSelectionViewState {
            // One flag covers both loading the accounts and enrolling.
            override val isLoading = state.isLoadingAccounts || state.isEnrolling
            override val selectableAccounts = state.accounts?.map {
                // Rows are matched by id, so a row is checked when its id equals the chosen
                // account's id, even if the objects differ.
                SelectableAccount(it, it.id == state.selectedAccount?.id)
            }
            // isLoading here is the property above, so submit is off during either operation.
            override val submitEnabled =
                !isLoading && repository.token != null && state.selectedAccount != null
            override val dialog: ConfirmationDialogViewState? = state.dialog?.state
        }
}
