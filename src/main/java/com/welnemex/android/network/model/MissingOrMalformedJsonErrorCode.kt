package com.welnemex.android.network.model

import kotlinx.serialization.Serializable

/**
 * Why the server refused a request body with 400. A code the app does not know is read as
 * [NotRecognizedByClient].
 */
@Serializable
enum class MissingOrMalformedJsonErrorCode {
    DisallowedCharacters,
    NotRecognizedByClient,
}
