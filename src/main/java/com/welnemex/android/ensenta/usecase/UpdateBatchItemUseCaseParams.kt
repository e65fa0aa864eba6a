/*
 * Inputs for changing a batch item; either image may be null, and equals compares the arrays by
 * reference.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch
import java.math.BigDecimal

data class UpdateBatchItemUseCaseParams(
    val batch: Batch,
    val itemNumber: Int,
    val amount: BigDecimal,
    val checkFrontImageBytes: ByteArray?,
    val checkBackImageBytes: ByteArray?
)
