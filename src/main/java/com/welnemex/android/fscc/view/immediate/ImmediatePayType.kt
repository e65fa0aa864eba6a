/*
 * Lists the four amount choices for an immediate payment.
 */
package com.welnemex.android.fscc.view.immediate

enum class ImmediatePayType {
    STATEMENT_BALANCE,
    CURRENT_BALANCE,
    MINIMUM_DUE,
    OTHER
}
