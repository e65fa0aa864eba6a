/*
 * Models the two ways to initiate an ACH batch as a sealed hierarchy, so a when over it can cover
 * both. SameDay carries no date while EffectiveDate adds one. Both carry the batch, an optional
 * encrypted offset account number and the reset-amounts flag.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchOffsetAccountEncryptedAccountNumber
import java.time.LocalDate

sealed class InitiateAchBatchRequest {
    data class SameDay(
        val batchId: AchBatchId,
        val encryptedOffsetAccountNumber: AchOffsetAccountEncryptedAccountNumber?,
        val resetAmountsAfterProcessing: Boolean,
    ) : InitiateAchBatchRequest()

    data class EffectiveDate(
        val batchId: AchBatchId,
        val effectiveDate: LocalDate,
        val encryptedOffsetAccountNumber: AchOffsetAccountEncryptedAccountNumber?,
        val resetAmountsAfterProcessing: Boolean,
    ) : InitiateAchBatchRequest()
}
