/*
 * A single shared exception instance that signals transactions could not be loaded.
 */
package com.welnemex.android.transaction.usecase.list

object FailedToGetTransactionsException : Exception("Failed to get transactions")
