/*
 * Maps the domain initiate-batch requests to their network forms. Each mapper wraps its fields in
 * a batch record, sends the offset account's id or null when no account is set, and renames
 * resetAmountsAfterProcessing to resetRecords.
 */
package com.welnemex.android.ach

import com.welnemex.android.ach.network.InitiateAchBatchRequest

/**
 * Returns the [NetworkInitiateAchBatchRequest] equivalent for this [InitiateAchBatchRequest].
 */
internal fun InitiateAchBatchRequest.EffectiveDate.toNetwork() =
  NetworkInitiateAchBatchRequest.EffectiveDate(
    batchRecord = NetworkInitiateAchBatchEffectiveDateRecord(
      effectiveDate = effectiveDate.toString(),
      encryptedOffsetAccountNumber = encryptedOffsetAccountNumber?.id,
      resetRecords = resetAmountsAfterProcessing,
    ),
  )

/**
 * Unlike the effective-date mapper, the same-day record carries no date field.
 */
internal fun InitiateAchBatchRequest.SameDay.toNetwork() =
  NetworkInitiateAchBatchRequest.SameDay(
    batchRecord = NetworkInitiateAchBatchSameDayRecord(
      encryptedOffsetAccountNumber = encryptedOffsetAccountNumber?.id,
      resetRecords = resetAmountsAfterProcessing,
    ),
  )
