/*
 * Holds the deposit screen's data and derives from it what the view shows: the limits button from
 * whether a limit is held, and the dialog passed straight through.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

/**
 * The limits button is offered while limits worth showing are held.
 */
data class RemoteDepositModelState(
    val remoteDepositLimit: RemoteDepositLimit?,
    override val displayDepositAccounts: List<DisplayDepositAccount>,
    val depositLimitsDialog: ConfirmationDialogViewState?,
) : RemoteDepositViewState {
    override val showDepositLimitsButton: Boolean
        get() = remoteDepositLimit != null

    /**
     * Exposes the held dialog unchanged, under the name the view state uses.
     */
    override val limitsDialog: ConfirmationDialogViewState?
        get() = depositLimitsDialog
}
