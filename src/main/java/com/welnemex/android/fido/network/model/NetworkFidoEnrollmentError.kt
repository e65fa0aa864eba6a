/*
 * Holds an enrollment error body whose one required field is an error string.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkFidoEnrollmentError(
    val error: String
)
