package com.welnemex.android.network.model

import kotlinx.serialization.Serializable

/**
 * The body of a 400 answer, such as {"errorCode": "DisallowedCharacters"}.
 */
@Serializable
data class MissingOrMalformedJsonResponseBody(
    val errorCode: MissingOrMalformedJsonErrorCode = MissingOrMalformedJsonErrorCode.NotRecognizedByClient,
)
