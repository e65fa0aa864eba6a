/*
 * The numbers of the processed batch items; an absent list decodes as empty.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class BatchStatus(val processedItemNumbers: List<Int> = emptyList())
