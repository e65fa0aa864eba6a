package com.welnemex.android.ensenta.deposit.add.usecase

import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams

interface AddSubsequentCheckUseCase {
    /**
     * Adds a further check to the batch and hands back its processing result; the check stays
     * [AddBatchItemResult.SuccessfulSubmission] only when the service did not process it in time.
     */
    suspend fun addSubsequentCheck(params: AddBatchItemUseCaseParams): AddBatchItemResult
}
