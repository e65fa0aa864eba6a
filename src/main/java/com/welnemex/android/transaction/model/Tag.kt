/*
 * Links a tag name to the transaction it labels.
 */
package com.welnemex.android.transaction.model

data class Tag(val name: String, val transactionId: TransactionId)
