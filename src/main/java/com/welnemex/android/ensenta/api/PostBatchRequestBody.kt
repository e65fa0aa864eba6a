/*
 * The JSON body that opens a batch, carrying a note against an account id.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class PostBatchRequestBody(
    val note: String,
    val accountId: Int
)
