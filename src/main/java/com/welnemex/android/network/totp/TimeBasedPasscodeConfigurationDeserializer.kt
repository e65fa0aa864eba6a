/*
 * Reads the TOTP configuration's secret as text and its interval as a long.
 */
package com.welnemex.android.network.totp

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * Reads {"secret": "JBFHX9CSUMMI2IFV", "interval": 30}.
 */
class TimeBasedPasscodeConfigurationDeserializer :
    JsonNodeDeserializer<TimeBasedPasscodeConfiguration>(TimeBasedPasscodeConfiguration::class.java) {
    /**
     * The secret stays Base32 here; TimeBasedPasscodeGenerator decodes it each time it makes a
     * code.
     */
    override fun deserialize(node: SafeJsonNode): TimeBasedPasscodeConfiguration =
        TimeBasedPasscodeConfiguration(node.getText("secret"), node.getLong("interval"))
}
