package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transfer.legacy.model.TransferFrequency

/**
 * Builds a frequency from {unit, dayOne?, dayTwo?, interval?}; a unit this client does not know
 * becomes [TransferFrequency.Unknown].
 */
class TransferFrequencyDeserializer :
    JsonNodeDeserializer<TransferFrequency>(TransferFrequency::class.java) {
    override fun deserialize(node: SafeJsonNode): TransferFrequency =
        TransferFrequency.fromValues(
            unit = node.getText("unit"),
            dayOne = node.getNullableInt("dayOne"),
            dayTwo = node.getNullableInt("dayTwo"),
            interval = node.getNullableInt("interval"),
        )
}
