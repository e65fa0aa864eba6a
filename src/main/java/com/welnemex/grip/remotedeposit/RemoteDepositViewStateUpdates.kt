package com.welnemex.grip.remotedeposit

import com.welnemex.android.deposit.model.RemoteDepositLimit

/**
 * The changes the deposit screen's state goes through, each a function of the old state.
 */
object RemoteDepositViewStateUpdates {
    fun showDepositLimitsButton(limit: RemoteDepositLimit): (RemoteDepositModelState) -> RemoteDepositModelState =
        { it.copy(remoteDepositLimit = limit) }

    fun removeDepositLimitsButton(): (RemoteDepositModelState) -> RemoteDepositModelState =
        { it.copy(remoteDepositLimit = null, depositLimitsDialog = null) }

    fun showDepositLimitsDialog(): (RemoteDepositModelState) -> RemoteDepositModelState = ShowDepositLimitsDialogUpdate

    fun dismissDialog(): (RemoteDepositModelState) -> RemoteDepositModelState =
        { it.copy(depositLimitsDialog = null) }
}
