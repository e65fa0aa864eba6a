/*
 * Inputs for submitting a batch together with a list of item numbers.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch

data class SubmitBatchUseCaseParams(
    val batch: Batch,
    val itemNumbersList: List<Int>
)
