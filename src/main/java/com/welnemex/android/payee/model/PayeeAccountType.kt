/*
 * Bank account kinds; the edit form stores and parses constant names.
 */
package com.welnemex.android.payee.model

enum class PayeeAccountType {
    CHECKING,
    SAVINGS,
    NOT_RECOGNIZED_BY_CLIENT,
}
