package com.welnemex.android.account.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds an account's Regulation D settings; count stays null when absent. */
class RegDConfigurationDeserializer :
    JsonNodeDeserializer<NetworkRegDConfiguration>(NetworkRegDConfiguration::class.java) {
    override fun deserialize(node: SafeJsonNode): NetworkRegDConfiguration =
        NetworkRegDConfiguration(
            node.getBoolean("restricted"),
            node.getNullableInt("count")
        )
}
