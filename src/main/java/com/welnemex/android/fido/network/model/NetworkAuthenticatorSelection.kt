/*
 * Kotlinx-serializable model pairing an authenticator attachment string with a required
 * resident-key flag.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAuthenticatorSelection(
    val authenticatorAttachment: String,
    val requireResidentKey: Boolean,
)
