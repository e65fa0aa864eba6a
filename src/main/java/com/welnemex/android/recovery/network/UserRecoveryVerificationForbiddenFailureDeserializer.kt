/*
 * Maps the JSON body of a refused recovery lookup to one of the three failure cases by comparing a
 * single string.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Reads the "reason" of a refused recovery lookup; an unknown one is NotRecognizedByClient. */
class UserRecoveryVerificationForbiddenFailureDeserializer :
    JsonNodeDeserializer<UserRecoveryVerificationForbiddenFailure>(UserRecoveryVerificationForbiddenFailure::class.java) {
    /**
     * A null reason falls to the else branch like any unknown text, so a value is always returned;
     * a new server reason needs both a sealed case and a branch here.
     */
    override fun deserialize(node: SafeJsonNode): UserRecoveryVerificationForbiddenFailure =
        when (node.getNullableText("reason")) {
            "CashManagementUserNotEnrolledIn2FA" -> UserRecoveryVerificationForbiddenFailure.CashManagementUserNotEnrolledIn2FA
            "UserHasNoMobilePhoneOrEmail" -> UserRecoveryVerificationForbiddenFailure.UserHasNoMobilePhoneOrEmail
            else -> UserRecoveryVerificationForbiddenFailure.NotRecognizedByClient
        }
}
