/*
 * Converts the active and historical ACH batch domain models to and from their parcelable
 * counterparts. Id wrapper types are unwrapped to their raw values going out and rewrapped coming
 * back. All other fields are copied unchanged.
 */
package com.welnemex.android.ach.navigation

import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch

/**
 * Arguments are positional, so the order here must match the constructor of
 * ParcelableActiveAchBatch; reordering fields of the same type would silently swap their values.
 */
internal fun ActiveAchBatch.toParcelable() = ParcelableActiveAchBatch(
  achBatchId.id,
  totalDebits,
  totalCredits,
  batchName,
  secCode,
  entryDescription,
  achCompanyName,
  achCompanyId,
  companyType,
  taxBatch,
  preNote,
  restricted,
  status,
  discretionaryData,
)

/**
 * Mirrors toParcelable field for field, so a round trip rebuilds an equal set of values.
 */
internal fun ParcelableActiveAchBatch.toDomain() = ActiveAchBatch(
  AchBatchId(achBatchId),
  totalDebits,
  totalCredits,
  batchName,
  secCode,
  entryDescription,
  achCompanyName,
  achCompanyId,
  companyType,
  taxBatch,
  preNote,
  restricted,
  status,
  discretionaryData,
)

internal fun HistoricalAchBatch.toParcelable() = ParcelableHistoricalAchBatch(
  id.id,
  batchId.id,
  batchName,
  achCompanyName,
  secCode,
  processedDate,
  totalDebits,
  totalCredits,
  entryDescription,
  taxBatch,
  preNote,
  restricted,
)

internal fun ParcelableHistoricalAchBatch.toDomain() = HistoricalAchBatch(
  AchBatchHistoryEventId(achBatchHistoryEventId),
  AchBatchId(batchId),
  batchName,
  achCompanyName,
  secCode,
  processedDate,
  totalDebits,
  totalCredits,
  entryDescription,
  taxBatch,
  preNote,
  restricted,
)
