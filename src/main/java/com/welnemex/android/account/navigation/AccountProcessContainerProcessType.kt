package com.welnemex.android.account.navigation

/**
 * Which process the account process container starts: linking another institution or opening a
 * new account.
 */
enum class AccountProcessContainerProcessType {
    ADD_CONNECTION,
    OPEN_ACCOUNT,
}
