/*
 * Maps a history deposit item into the domain DepositItem, identified by its parent deposit id
 * plus item number, with front and back image URLs from EnsentaApi.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositItemId
import com.welnemex.android.ensenta.model.DepositItemImages

import kotlin.Pair

/**
 * The same baseUrl, userId, deposit id and itemNumber feed both image URLs, so front and back
 * differ only in which builder is called; header is attached to the images unchanged. Amounts go
 * through toBigDecimal and status through toDepositStatus, and either can throw on unexpected
 * text.
 */
internal fun DepositItem.toDomain(
    baseUrl: String,
    depositId: DepositId,
    userId: String,
    header: Pair<String, String>
) = com.welnemex.android.ensenta.model.DepositItem(
    depositItemId = DepositItemId(
        depositId = depositId,
        itemNumber = itemNumber
    ),
    checkNumber = checkNumber,
    submittedAmount = submittedAmount.toBigDecimal(),
    adjustmentAmount = adjustmentAmount.toBigDecimal(),
    currentAmount = currentAmount.toBigDecimal(),
    status = status.toDepositStatus(),
    returnReason = returnReason,
    depositItemImages = DepositItemImages(
        EnsentaApi.historyItemFrontImageUrl(
            baseUrl,
            userId,
            depositId.id,
            itemNumber
        ),
        EnsentaApi.historyItemBackImageUrl(
            baseUrl,
            userId,
            depositId.id,
            itemNumber
        ),
        header
    )
)

@kotlinx.serialization.Serializable
internal data class DepositItem(
    val itemNumber: Int,
    val checkNumber: String? = null,
    val submittedAmount: String,
    val adjustmentAmount: String,
    val currentAmount: String,
    val status: String,
    val returnReason: String? = null
)
