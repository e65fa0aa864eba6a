/*
 * Names the two actions a recovery magic-link dialog can lead to: calling the institution, or
 * simply dismissing.
 */
package com.welnemex.grip.user.recovery

enum class RecoveryMagicLinkDialogType {
    POSITIVE_CALL_INSTITUTION,
    JUST_DISMISS
}
