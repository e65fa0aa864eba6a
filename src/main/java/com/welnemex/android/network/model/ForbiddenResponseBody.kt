package com.welnemex.android.network.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a 403 answer, such as {"reason": "Locked"}.
 */
@Serializable
data class ForbiddenResponseBody(
    @SerialName("reason")
    @SerializedName("reason")
    val reasonCode: String? = null,
)

val ForbiddenResponseBody.reason: ForbiddenReason
    get() = ForbiddenReason.fromCode(reasonCode)

/**
 * The reason as a sign-in sees it: a reason that cannot refuse a sign-in is not recognized there.
 */
fun ForbiddenResponseBody.getReason(): ForbiddenReason.SignIn =
    reason as? ForbiddenReason.SignIn ?: ForbiddenReason.NotRecognizedByClient
