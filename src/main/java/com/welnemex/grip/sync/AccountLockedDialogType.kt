package com.welnemex.grip.sync

/**
 * Which account-locked dialog is showing: one that offers to reset the credentials (the
 * institution has account recovery) or one that offers to call the institution.
 */
enum class AccountLockedDialogType {
    ACCOUNT_LOCKED_ACTION_RESET,
    ACCOUNT_LOCKED_ACTION_CALL,
}
