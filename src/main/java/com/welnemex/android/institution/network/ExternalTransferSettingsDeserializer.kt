/*
 * Reads each external transfer setting through an optional getter, so a missing field becomes an
 * empty Option instead of failing the parse.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds the external transfer settings; every field may be absent. */
class ExternalTransferSettingsDeserializer :
    JsonNodeDeserializer<ExternalTransferSettings>(ExternalTransferSettings::class.java) {
    /**
     * Arguments are positional and must follow the constructor order of ExternalTransferSettings;
     * swapping two of the same type, such as inbound and outbound fee, would still compile. The
     * cut-off time is read as a date-time into an Option of Long.
     */
    override fun deserialize(node: SafeJsonNode): ExternalTransferSettings =
        ExternalTransferSettings(
            node.getOptionalDecimalValue("inboundFee"),
            node.getOptionalDecimalValue("outboundFee"),
            node.getOptionalDecimalValue("dailyInboundMonetaryLimit"),
            node.getOptionalDecimalValue("dailyOutboundMonetaryLimit"),
            node.getOptionalDecimalValue("currentDailyInboundMonetaryTotal"),
            node.getOptionalDecimalValue("currentDailyOutboundMonetaryTotal"),
            node.getOptionalDateTime("externalTransferCutOffTime"),
            node.getOptionalText("externalTransferAdditionalMessage"),
            node.getOptionalInt("dailyInboundQuantitativeLimit"),
            node.getOptionalInt("dailyOutboundQuantitativeLimit"),
            node.getOptionalInt("currentDailyInboundQuantity"),
            node.getOptionalInt("currentDailyOutboundQuantity")
        )
}
