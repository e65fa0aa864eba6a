package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

/**
 * What the deposit screen shows: the accounts to deposit into, whether the limits button is
 * offered, and the limits dialog while it is open.
 */
interface RemoteDepositViewState {
    val displayDepositAccounts: List<DisplayDepositAccount>
    val showDepositLimitsButton: Boolean
    val limitsDialog: ConfirmationDialogViewState?
}
