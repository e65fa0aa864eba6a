/*
 * Writes a VerifyCodeRequest as the single JSON string field "code", which holds the one-time
 * code.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer

class VerifyCodeRequestSerializer : JsonNodeSerializer<VerifyCodeRequest>(VerifyCodeRequest::class.java) {
    override fun serialize(input: VerifyCodeRequest, jsonGenerator: GripJsonGenerator) {
        jsonGenerator.writeStringField("code", input.code)
    }
}
