package com.welnemex.android.institution.model

/** The kinds of repeat a scheduled transfer may have at this institution. */
enum class AvailableTransferFrequency {
    ONCE,
    INTERVAL,
    SEMI_MONTHLY,
}
