/*
 * Maps a recovery lookup response onto a UserLookupRecoveryApiResult case chosen by its "type"
 * text. A missing type or an unknown one becomes NotRecognizedByClient. Only the magic-link case
 * reads more of the body: it takes the masked email and sms values from the channel list, and
 * falls back to NotRecognizedByClient when neither is present.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class UserLookupRecoveryApiResultDeserializer :
    JsonNodeDeserializer<UserLookupRecoveryApiResult>(UserLookupRecoveryApiResult::class.java) {
    override fun deserialize(node: SafeJsonNode): UserLookupRecoveryApiResult {
        val type = node.getNullableText("type")
        return when (type) {
            "notEnrolledFor2fa" -> UserLookupRecoveryApiResult.MustEnrollIn2FA
            "enrolledFor2fa" -> UserLookupRecoveryApiResult.MustVerifyOOB
            "selectMagicLinkDeliveryChannel" -> {
                val channels: List<NetworkMagicLinkDeliveryChannel> = node.getElementList(
                    "channels",
                    NetworkMagicLinkDeliveryChannel::class.java,
                )

                // Only the first channel of each type is used, and any later entry of the same
                // type is ignored.
                val email: String? = channels.firstOrNull { channel ->
                    channel.type == "email"
                }?.maskedValue
                val sms: String? = channels.firstOrNull { channel ->
                    channel.type == "sms"
                }?.maskedValue

                // For example, a channel list holding only {type: "push"} yields neither value, so
                // the client reports the response as unrecognised instead of offering an empty
                // choice.
                if (email == null && sms == null) {
                    UserLookupRecoveryApiResult.NotRecognizedByClient
                } else {
                    UserLookupRecoveryApiResult.SelectMagicLinkDeliveryChannel(
                        emailMaskedValue = email,
                        smsMaskedValue = sms,
                    )
                }
            }
            else -> UserLookupRecoveryApiResult.NotRecognizedByClient
        }
    }
}
