/*
 * Serializable record of an effective date and a resetRecords flag; the encrypted offset account
 * number may be omitted and then defaults to null.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInitiateAchBatchEffectiveDateRecord(
    val effectiveDate: String,
    val encryptedOffsetAccountNumber: String? = null,
    val resetRecords: Boolean
)
