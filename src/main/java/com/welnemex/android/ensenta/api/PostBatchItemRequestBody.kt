/*
 * The JSON body of a new batch item: its id, its amount, and both check images as strings.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class PostBatchItemRequestBody(
    val externalId: Int,
    val amount: String,
    val checkFrontImage: String,
    val checkBackImage: String
)
