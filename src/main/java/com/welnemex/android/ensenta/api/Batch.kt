/*
 * Decodes a batch's id and maps it to the domain Batch.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class Batch(val batchId: String)

internal fun Batch.toDomain() = com.welnemex.android.ensenta.model.Batch(id = batchId)
