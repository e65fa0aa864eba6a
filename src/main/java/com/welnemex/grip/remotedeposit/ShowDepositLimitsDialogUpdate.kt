/*
 * Returns a copy of the state whose limits dialog is built from the stored limits, or null when
 * none are stored.
 */
package com.welnemex.grip.remotedeposit

internal object ShowDepositLimitsDialogUpdate : (RemoteDepositModelState) -> RemoteDepositModelState {
    override fun invoke(
        oldState: RemoteDepositModelState
    ): RemoteDepositModelState = oldState.copy(
        depositLimitsDialog = oldState.remoteDepositLimit?.let { RemoteDepositUtil.convertLimitsToDialog(it) }
    )
}
