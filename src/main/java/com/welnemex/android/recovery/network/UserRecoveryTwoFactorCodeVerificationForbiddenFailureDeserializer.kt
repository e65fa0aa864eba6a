/*
 * Reads the reason a two-factor recovery code was refused from a JSON node.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class UserRecoveryTwoFactorCodeVerificationForbiddenFailureDeserializer :
    JsonNodeDeserializer<UserRecoveryTwoFactorCodeVerificationForbiddenFailure>(
        UserRecoveryTwoFactorCodeVerificationForbiddenFailure::class.java,
    ) {
    /**
     * The match is exact and case-sensitive: "CodeExpired" gives CodeExpired, while "codeExpired",
     * an unknown reason or a null reason all give NotRecognizedByClient.
     */
    override fun deserialize(node: SafeJsonNode): UserRecoveryTwoFactorCodeVerificationForbiddenFailure =
        when (node.getNullableText("reason")) {
            "TooManyAttempts" -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.TooManyAttempts
            "CodeExpired" -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.CodeExpired
            else -> UserRecoveryTwoFactorCodeVerificationForbiddenFailure.NotRecognizedByClient
        }
}
