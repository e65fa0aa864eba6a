package com.welnemex.android.aggtransfer.usecase

enum class InitiateAggTransferResult {
    /** The transfer task started and the executor has run it to its end. */
    TASK_FINISHED,
    FAILED_TO_INITIATE,
}
