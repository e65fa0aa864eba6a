package com.welnemex.android.ach

import com.welnemex.android.ach.network.InitiateAchBatchRequest

/**
 * Returns the [NetworkInitiateAchBatchRequest] equivalent for this [InitiateAchBatchRequest].
 */
internal fun InitiateAchBatchRequest.EffectiveDate.toNetwork() =
  NetworkInitiateAchBatchRequest.EffectiveDate(
    record = NetworkInitiateAchBatchEffectiveDateRecord(
      effectiveDate = effectiveDate.toString(),
      encryptedOffsetAccNumber = encryptedOffsetAccountNumber?.id,
      resetAmountsAfterProcessing = resetAmountsAfterProcessing,
    ),
  )

/**
 * Unlike the effective-date mapping, this record carries no date; a null offset account maps to a
 * null encryptedOffsetAccNumber instead of failing.
 */
internal fun InitiateAchBatchRequest.SameDay.toNetwork() =
  NetworkInitiateAchBatchRequest.SameDay(
    record = NetworkInitiateAchBatchSameDayRecord(
      encryptedOffsetAccNumber = encryptedOffsetAccountNumber?.id,
      resetAmountsAfterProcessing = resetAmountsAfterProcessing,
    ),
  )
