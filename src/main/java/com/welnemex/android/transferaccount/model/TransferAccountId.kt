/*
 * Wraps a transfer account's string id; two ids are equal exactly when their strings are equal.
 */
package com.welnemex.android.transferaccount.model

data class TransferAccountId(val id: String)
