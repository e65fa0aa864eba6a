/*
 * Serializable request body with a single status field that defaults to "Ready".
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkUninitiateAchBatchRequest(
  val status: String = "Ready",
)
