package com.welnemex.android.transaction.model

/**
 * Whether a transaction adds money to the account or takes it out; NotRecognizedByClient for a
 * type this app does not know.
 */
enum class TransactionType {
    Credit,
    Debit,
    NotRecognizedByClient,
}
