/*
 * Serializable response holding the new enrollment and its base32-encoded TOTP secret.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkExternalAuthAppEnrollmentResponse(
    val enrollment: NetworkTwoFactorEnrolledMethod,
    val totpSecretBase32: String,
)
