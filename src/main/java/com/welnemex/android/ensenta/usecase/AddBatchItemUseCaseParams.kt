/*
 * Inputs for adding a batch item; equals compares the image arrays by reference, not content.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch
import java.math.BigDecimal

data class AddBatchItemUseCaseParams(
    val batch: Batch,
    val amount: BigDecimal,
    val checkFrontImageBytes: ByteArray,
    val checkBackImageBytes: ByteArray
)
