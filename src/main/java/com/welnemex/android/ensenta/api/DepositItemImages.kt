package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositItemImages

import java.time.Clock

/** Constructs a new [DepositItemImages] pointing to the provided user/batch/item information. */
internal fun batchItemDepositItemImages(
    baseUrl: String,
    userId: String,
    batchId: String,
    itemNumber: Int,
    clock: Clock
) = DepositItemImages(
    front = EnsentaApi.batchItemFrontImageUrl(
        baseUrl,
        userId,
        batchId,
        itemNumber
    ),
    back = EnsentaApi.batchItemBackImageUrl(
        baseUrl,
        userId,
        batchId,
        itemNumber
    ),
    timeZoneHeader = EnsentaApi.timeZoneHeader(clock.ensentaHeaderValue())
)
