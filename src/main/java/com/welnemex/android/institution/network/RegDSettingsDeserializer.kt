package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds the Regulation D settings from a node with a countTotal field. */
class RegDSettingsDeserializer : JsonNodeDeserializer<RegDSettings>(RegDSettings::class.java) {
    override fun deserialize(node: SafeJsonNode): RegDSettings =
        RegDSettings(node.getInt("countTotal"), node.getText("limitsText"))
}
