/*
 * Holds one transaction's data as an immutable value, with absent fields modelled as Arrow Option
 * rather than null.
 */
package com.welnemex.android.transaction.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

/**
 * Generated equals compares all eighteen properties, and BigDecimal equality counts scale, so
 * amounts 1.0 and 1.00 make otherwise identical instances unequal.
 */
data class TransactionEnrichment(
    val id: TransactionId,
    val tags: List<String>,
    val amount: BigDecimal,
    val memo: Option<String>,
    val type: TransactionType,
    val checkNumber: Option<String>,
    val currency: Option<String>,
    val notes: Option<String>,
    val accountId: AccountId,
    val filteredMemo: Option<String>,
    val displayName: TransactionEnrichmentDisplayName,
    val displayCity: Option<String>,
    val displayState: Option<String>,
    val date: Long,
    val pendingStatus: TransactionPendingStatus,
    val userImageIds: List<UserImageId>,
    val runningBalance: Option<BigDecimal>,
    val sequence: Option<Long>,
)
