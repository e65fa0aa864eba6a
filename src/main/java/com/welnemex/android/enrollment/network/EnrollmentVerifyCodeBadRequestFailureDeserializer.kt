/*
 * Maps the reason text in a refused verification code's JSON body to an
 * EnrollmentVerifyCodeBadRequestFailure.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class EnrollmentVerifyCodeBadRequestFailureDeserializer :
    JsonNodeDeserializer<EnrollmentVerifyCodeBadRequestFailure>(EnrollmentVerifyCodeBadRequestFailure::class.java) {
    /**
     * Matching is exact and case-sensitive, so a null reason, "incorrectCode" or any new server
     * reason falls to NotRecognizedByClient instead of failing.
     */
    override fun deserialize(node: SafeJsonNode): EnrollmentVerifyCodeBadRequestFailure =
        when (node.getNullableText("reason")) {
            "IncorrectCode" -> EnrollmentVerifyCodeBadRequestFailure.IncorrectCode
            "CodeExpired" -> EnrollmentVerifyCodeBadRequestFailure.CodeExpired
            else -> EnrollmentVerifyCodeBadRequestFailure.NotRecognizedByClient
        }
}
