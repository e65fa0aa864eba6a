/*
 * Decodes an error from the deposit service and maps it to the domain NetworkError.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.ErrorType
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkError(
    val errorType: String,
    val message: String? = null
)

/**
 * The error type must match an ErrorType name exactly, case included; any other string becomes
 * Unknown.
 */
internal fun NetworkError.toDomain() = com.welnemex.android.ensenta.model.NetworkError(
    errorType = ErrorType.entries.firstOrNull { it.name == errorType } ?: ErrorType.Unknown,
    message = message
)
