/*
 * Decodes a required availableSECCodes key into a list of SEC code strings.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAchCompanyAvailableSecCodesResponse(
  val availableSECCodes: List<String>
)
