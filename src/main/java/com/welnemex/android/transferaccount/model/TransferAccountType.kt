/*
 * Tags each TransferAccount subtype through its type property.
 */
package com.welnemex.android.transferaccount.model

enum class TransferAccountType {
    LINKED_ACCOUNT,
    TRANSFER_ONLY_ACCOUNT,
    EXTERNAL_ACCOUNT,
    UNRECOGNIZED_ACCOUNT,
}
