/*
 * Turns a JSON node into a ValidateRecoveryPasswordErrorResult by reading violatedRules as a list
 * of strings.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** A body listing "violatedRules" names them; any other 400 body is NotRecognizedByClient. */
class ValidateRecoveryPasswordErrorResultDeserializer :
    JsonNodeDeserializer<ValidateRecoveryPasswordErrorResult>(ValidateRecoveryPasswordErrorResult::class.java) {
    /**
     * Any non-null list, even an empty one, becomes ViolatedRules; only a null from
     * getNullableElementList leads to NotRecognizedByClient.
     */
    override fun deserialize(node: SafeJsonNode): ValidateRecoveryPasswordErrorResult =
        node.getNullableElementList("violatedRules", String::class.java)
            ?.let { ValidateRecoveryPasswordErrorResult.ViolatedRules(it) }
            ?: ValidateRecoveryPasswordErrorResult.NotRecognizedByClient
}
