package com.welnemex.grip.smallbusiness.achbatch

/** Where the approval of ACH batches stands: the list, one batch, or its approval done. */
enum class AchBatchStep {
    BATCH_LIST,
    BATCH_DETAIL,
    SUCCESS,
}
