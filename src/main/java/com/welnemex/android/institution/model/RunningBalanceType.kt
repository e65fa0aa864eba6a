package com.welnemex.android.institution.model

/** Which running balance the institution shows on transactions. */
enum class RunningBalanceType {
    POSTED,
    ALL,
    DISABLED,
    NOT_RECOGNIZED_BY_CLIENT,
}
