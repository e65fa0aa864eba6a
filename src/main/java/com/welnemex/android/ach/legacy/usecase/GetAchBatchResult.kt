/*
 * Result of fetching one batch: either the batch detail or a bare error.
 */
package com.welnemex.android.ach.legacy.usecase

import com.welnemex.android.ach.legacy.model.AchBatchDetail

sealed class GetAchBatchResult {

    data class Success(val batch: AchBatchDetail) : GetAchBatchResult()

    object Error : GetAchBatchResult()
}
