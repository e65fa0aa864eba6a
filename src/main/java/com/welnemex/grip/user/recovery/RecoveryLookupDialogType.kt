package com.welnemex.grip.user.recovery

/** What the positive button of the recovery lookup's dialog does. */
enum class RecoveryLookupDialogType {
    POSITIVE_CALL_INSTITUTION,
}
