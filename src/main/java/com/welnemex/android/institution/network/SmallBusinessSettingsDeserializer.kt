/*
 * Reads a small business settings node into SmallBusinessSettings, treating an absent ACH batch
 * flag as false.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds the small business settings; a missing or unknown wire type means NONE. */
class SmallBusinessSettingsDeserializer :
    JsonNodeDeserializer<SmallBusinessSettings>(SmallBusinessSettings::class.java) {
    /**
     * The wire type is lowercased with Kotlin's locale-independent lowercase before matching, so
     * "Domestic" and "DOMESTIC" both give DOMESTIC.
     */
    override fun deserialize(node: SafeJsonNode): SmallBusinessSettings =
        SmallBusinessSettings(
            node.getNullableBoolean("achBatchEnabled") ?: false,
            when (node.getNullableText("wireType")?.lowercase()) {
                "domestic" -> WireType.DOMESTIC
                "international" -> WireType.INTERNATIONAL
                else -> WireType.NONE
            }
        )
}
