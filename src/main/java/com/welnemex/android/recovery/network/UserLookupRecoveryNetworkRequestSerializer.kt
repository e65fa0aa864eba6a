/*
 * Writes a UserLookupRecoveryNetworkRequest as a JSON object with two string fields, identifier
 * then accountNumber, copied from the request as they are.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

class UserLookupRecoveryNetworkRequestSerializer :
    JsonNodeSerializer<UserLookupRecoveryNetworkRequest>(UserLookupRecoveryNetworkRequest::class.java) {
    override fun serialize(input: UserLookupRecoveryNetworkRequest, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("identifier", input.identifier)
        jsonGenerator.writeStringField("accountNumber", input.accountNumber)
    }
}
