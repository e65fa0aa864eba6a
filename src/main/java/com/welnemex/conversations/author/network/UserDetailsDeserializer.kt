/*
 * Turns a JSON node into NetworkUserDetails. The node must hold a single entry keyed by a type
 * name. Only the UserDetails key is parsed; any other key gives null instead of an error.
 */
package com.welnemex.conversations.author.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class UserDetailsDeserializer : JsonNodeDeserializer<NetworkUserDetails?>(
    @Suppress("UNCHECKED_CAST") (NetworkUserDetails::class.java as Class<NetworkUserDetails?>)
) {

    override fun deserialize(node: SafeJsonNode): NetworkUserDetails? {
        val entry = node.getSingleEntry()
        return if (entry.first == "com.welnemex.conversations.api.UserDetails") {
            parseUserDetails(entry.second)
        } else null
    }

    private fun parseUserDetails(node: SafeJsonNode): NetworkUserDetails {
        val firstName = node.getText("firstName")
        val lastName = node.getText("lastName")
        // photoUrl, bio and location are optional wrappers whose value sits under a "string" key.
        // When a wrapper is absent the field becomes null, while a missing firstName or lastName
        // is left to getText.
        val photoUrl = node.getNullable("photoUrl")?.getText("string")
        val bio = node.getNullable("bio")?.getText("string")
        val location = node.getNullable("location")?.getText("string")
        return NetworkUserDetails(
            firstName,
            lastName,
            photoUrl,
            bio,
            location
        )
    }

}
