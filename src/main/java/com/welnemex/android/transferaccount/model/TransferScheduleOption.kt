package com.welnemex.android.transferaccount.model

/** Whether an account's transfers may run now, be scheduled for later, or both. */
enum class TransferScheduleOption {
    IMMEDIATE,
    SCHEDULED,
    NOT_RECOGNIZED_BY_CLIENT,
}
