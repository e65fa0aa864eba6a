/*
 * The state the link verification screen reads through its view model's viewState.
 */
package com.welnemex.grip.user.recovery

interface RecoveryMagicLinkVerifyViewState {
    val recoveryMagicLinkVerifyState: RecoveryMagicLinkVerifyModelState
}
