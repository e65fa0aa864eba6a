/*
 * Wraps a transaction's string id; equal strings give equal, map-key-compatible ids.
 */
package com.welnemex.android.transaction.model

data class TransactionId(val id: String)
