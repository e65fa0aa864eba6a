/*
 * Turns the JSON body of a refused credentials check into a CredentialsValidationBadRequest, so
 * callers branch on a sealed type rather than on raw JSON fields.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Reads {"violatedRules": {"username": [...], "password": [...]}}; any other body is NotRecognizedByClient. */
class CredentialsValidationBadRequestDeserializer :
    JsonNodeDeserializer<CredentialsValidationBadRequest>(CredentialsValidationBadRequest::class.java) {
    override fun deserialize(node: SafeJsonNode): CredentialsValidationBadRequest =
        node.getNullable("violatedRules")?.let {
            // A username or password list that comes back null becomes an empty list, so a body
            // naming only password rules still gives ViolatedRules, with no username rules.
            CredentialsValidationBadRequest.ViolatedRules(
                username = it.getNullableElementList("username", String::class.java).orEmpty(),
                password = it.getNullableElementList("password", String::class.java).orEmpty(),
            )
        } ?: CredentialsValidationBadRequest.NotRecognizedByClient
}
