package com.welnemex.android.transaction.model

/**
 * An enrichment's display name: Absent when the response left it out (the stored name stays),
 * Empty when it was sent as null (the stored name is cleared), NonEmpty otherwise.
 */
sealed class TransactionEnrichmentDisplayName {
    object Absent : TransactionEnrichmentDisplayName()
    object Empty : TransactionEnrichmentDisplayName()
    data class NonEmpty(val displayName: String) : TransactionEnrichmentDisplayName()
}
