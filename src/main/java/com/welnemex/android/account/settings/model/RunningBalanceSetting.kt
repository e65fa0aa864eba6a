package com.welnemex.android.account.settings.model

sealed class RunningBalanceSetting {
    /** The institution shows running balances; [backendSetting] is whether the user turned them on. */
    data class Available(val backendSetting: Boolean) : RunningBalanceSetting()
    object NotAvailable : RunningBalanceSetting()
}
