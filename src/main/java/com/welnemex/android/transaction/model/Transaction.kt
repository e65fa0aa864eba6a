/*
 * Holds one transaction's data, using Arrow's Option instead of null for optional fields and
 * referencing images only by id.
 */
package com.welnemex.android.transaction.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

/**
 * Image ids become URLs through toDisplayUserImage, which also needs a user id that this class
 * does not hold.
 */
data class Transaction(
  val id: TransactionId,
  val amount: BigDecimal,
  val memo: Option<String>,
  val type: TransactionType,
  val checkNumber: Option<String>,
  val currency: Option<String>,
  val notes: Option<String>,
  val accountId: AccountId,
  val filteredMemo: Option<String>,
  val displayName: Option<String>,
  val displayCity: Option<String>,
  val displayState: Option<String>,
  val date: Long,
  val pendingStatus: TransactionPendingStatus,
  val userImageIds: List<UserImageId>,
  val runningBalance: Option<BigDecimal>,
  val sequence: Option<Long>
)
