/*
 * The JSON body that replaces an item; either image may be null, but amount is required.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateBatchItemRequestBody(
    val checkFrontImage: String?,
    val checkBackImage: String?,
    val amount: String
)
