/*
 * Account kinds; NOT_RECOGNIZED_BY_CLIENT stands for any server value that doesn't match.
 */
package com.welnemex.android.externaltransferaccount.shared.model

enum class ExternalTransferAccountType {
    CHECKING,
    SAVINGS,
    NOT_RECOGNIZED_BY_CLIENT,
}
