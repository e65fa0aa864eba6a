package com.welnemex.android.fido.model

/**
 * Represents a public key credential parameter.
 *
 * @property type Represents the public key credential's type.
 * @property cryptoAlgorithm Represents the algorithm of the public key.
 */
data class PublicKeyCredParam(
    val type: String,
    val cryptoAlgorithm: Int,
)
