/*
 * Writes a ResetPasswordBody as a JSON object with one string field, newPassword, through the
 * JsonNodeSerializer base class.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

class ResetPasswordBodySerializer : JsonNodeSerializer<ResetPasswordBody>(ResetPasswordBody::class.java) {
    override fun serialize(input: ResetPasswordBody, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("newPassword", input.newPassword)
    }
}
