/*
 * Serializable same-day batch record; only resetRecords must be supplied, other fields have
 * defaults.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInitiateAchBatchSameDayRecord(
  val sameDay: Boolean = true,
  val encryptedOffsetAccountNumber: String? = null,
  val resetRecords: Boolean,
)
