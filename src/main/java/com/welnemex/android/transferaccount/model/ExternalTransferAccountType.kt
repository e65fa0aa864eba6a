/*
 * The account kinds an external account can be: checking, savings, or one not recognized by the
 * client.
 */
package com.welnemex.android.transferaccount.model

enum class ExternalTransferAccountType {
    CHECKING,
    SAVINGS,
    NOT_RECOGNIZED_BY_CLIENT,
}
