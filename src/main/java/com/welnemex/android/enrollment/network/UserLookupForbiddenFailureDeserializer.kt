/*
 * Turns a refused lookup's JSON body into a UserLookupForbiddenFailure by its reason text.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class UserLookupForbiddenFailureDeserializer :
    JsonNodeDeserializer<UserLookupForbiddenFailure>(UserLookupForbiddenFailure::class.java) {
    /**
     * Only the AgeRestriction branch reads a second field:
     * {"reason":"AgeRestriction","minimumAge":18} gives AgeRestriction(18). Any other reason, or a
     * null one, gives NotRecognizedByClient.
     */
    override fun deserialize(node: SafeJsonNode): UserLookupForbiddenFailure =
        when (node.getNullableText("reason")) {
            "PhoneNumberDoesNotMatchCore" -> UserLookupForbiddenFailure.PhoneNumberDoesNotMatchCore
            "UnknownAge" -> UserLookupForbiddenFailure.UnknownAge
            "AgeRestriction" -> UserLookupForbiddenFailure.AgeRestriction(node.getInt("minimumAge"))
            else -> UserLookupForbiddenFailure.NotRecognizedByClient
        }
}
