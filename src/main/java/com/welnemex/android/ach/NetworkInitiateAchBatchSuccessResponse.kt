/*
 * Serializable success result with one required confirmation number, so decoding fails without it.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInitiateAchBatchSuccessResponse(
  val confirmationNumber: String,
)
