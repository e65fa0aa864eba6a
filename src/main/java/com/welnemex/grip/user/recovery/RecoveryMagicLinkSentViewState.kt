/*
 * The state through which the link-sent screen reads its masked destination.
 */
package com.welnemex.grip.user.recovery

interface RecoveryMagicLinkSentViewState {
    val recoveryMagicLinkSentState: RecoveryMagicLinkSentModelState
}
