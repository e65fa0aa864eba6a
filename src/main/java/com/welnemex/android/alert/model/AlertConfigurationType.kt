package com.welnemex.android.alert.model

/**
 * The kinds of account alerts a user can configure. A kind the server names that this client
 * doesn't know is [NOT_RECOGNIZED_BY_CLIENT].
 */
enum class AlertConfigurationType {
    ACCOUNT_BALANCE_LOW,
    ACCOUNT_BALANCE_HIGH,
    TRANSACTION_CREDIT,
    TRANSACTION_DEBIT,
    DEPOSIT,
    NOT_RECOGNIZED_BY_CLIENT,
}
