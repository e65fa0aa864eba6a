/*
 * The state the channel selection screen reads through its view model's viewState.
 */
package com.welnemex.grip.user.recovery

interface RecoveryMagicLinkChannelSelectionViewState {
    val recoveryMagicLinkChannelSelectionState: RecoveryMagicLinkChannelSelectionModelState
}
