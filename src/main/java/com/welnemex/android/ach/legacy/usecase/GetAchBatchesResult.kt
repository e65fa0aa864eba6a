/*
 * Result of listing batches: on success, the batch overviews together with a list of effective
 * dates as LocalDate values; otherwise a bare error.
 */
package com.welnemex.android.ach.legacy.usecase

import com.welnemex.android.ach.legacy.model.AchBatchOverview
import org.joda.time.LocalDate

sealed class GetAchBatchesResult {

    data class Success(
        val batches: List<AchBatchOverview>,
        val effectiveDates: List<LocalDate>
    ) : GetAchBatchesResult()

    object Error : GetAchBatchesResult()
}
