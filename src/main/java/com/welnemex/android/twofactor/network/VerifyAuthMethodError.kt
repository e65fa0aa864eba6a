/*
 * Serializable wrapper holding a single error string, visible within this module.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyAuthMethodError(
    val error: String
)
