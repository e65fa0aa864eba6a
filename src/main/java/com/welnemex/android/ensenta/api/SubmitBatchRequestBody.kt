/*
 * The JSON body listing the item ids of a batch to submit.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class SubmitBatchRequestBody(val externalIds: List<Int>)
