/*
 * Decodes a risk factor's code and message and copies both into the domain RiskFactor.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class RiskFactor(
    val code: String,
    val message: String
)

internal fun RiskFactor.toDomain() = com.welnemex.android.ensenta.model.RiskFactor(code, message)
