/*
 * Turns an address JSON object into an Address, reading each field by name.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.user.model.Address

/**
 * Deserializes an address that comes back from a network call.
 * Missing required fields become empty strings.
 */
class AddressDeserializer : JsonNodeDeserializer<Address>(Address::class.java) {
    override fun deserialize(node: SafeJsonNode): Address {
        // Only the three extra street lines stay null when absent; for example, a node with just a
        // city yields empty strings for streetAddress, state and zip, while streetAddress2 stays
        // null.
        return Address(
            streetAddress = node.getNullableText("streetAddress").orEmpty(),
            streetAddress2 = node.getNullableText("streetAddress2"),
            streetAddress3 = node.getNullableText("streetAddress3"),
            streetAddress4 = node.getNullableText("streetAddress4"),
            city = node.getNullableText("city").orEmpty(),
            state = node.getNullableText("state").orEmpty(),
            zip = node.getNullableText("zip").orEmpty()
        )
    }
}
