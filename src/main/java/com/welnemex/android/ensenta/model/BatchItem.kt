/*
 * Holds one check of a batch with its amount and its front and back image bytes; itemNumber simply
 * returns batchItemId.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

data class BatchItem(
    val batchItemId: Int,
    val amount: BigDecimal,
    val checkFrontImageBytes: ByteArray,
    val checkBackImageBytes: ByteArray
) {
    val itemNumber: Int get() = batchItemId
}
