package com.welnemex.android.user.network

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import org.joda.time.format.ISODateTimeFormat

class UserDeserializer : JsonNodeDeserializer<UserVo>(UserVo::class.java) {
    override fun deserialize(node: SafeJsonNode): UserVo {
        // Prefers id over userId; with neither, the call throws IllegalStateException, so no user
        // is built without an id.
        val userId = node.getNullableText("id") ?: node.getNullableText("userId") ?: error("User Json has no user id field.")
        // Any exception from the usual date reader triggers the fallback below; if that parse also
        // fails, its exception escapes and deserialization fails.
        val addedDateMillis = try {
            node.getDateTime("userAddedDateTime")
        } catch (e: Exception) {
            ISODateTimeFormat.dateTimeNoMillis().parseDateTime(node.getText("userAddedDateTime")).millis // fallback: ISO date time without millis
        }

        // The passcode is always null because it is not read from JSON; a missing address becomes
        // an Address of empty strings, any userType other than exactly Business becomes
        // INDIVIDUAL, and a missing userVerified becomes false.
        return UserVo(
            userId,
            null,
            firstName = node.getNullableText("firstName"),
            middleName = node.getNullableText("middleName"),
            lastName = node.getNullableText("lastName"),
            preferredName = node.getNullableText("preferredName"),
            email = node.getNullableText("email"),
            phoneNumber = node.getNullableText("phoneNumber"),
            businessName = node.getNullableText("businessName"),
            username = node.getNullableText("username"),
            address = when (val address = node.getOptionalElement("address", Address::class.java)) {
                is None -> Address("", "", "", "", "", "", "")
                is Some -> address.value
            },
            userType = if ("Business" == node.getNullableText("userType")) UserType.BUSINESS else UserType.INDIVIDUAL,
            userAddedDateTime = addedDateMillis,
            lastEulaAcceptedEulaId = when (val eulaAcceptance = node.getOptional("lastEulaAcceptance")) {
                is None -> null
                is Some -> eulaAcceptance.value.getText("eulaId")
            },
            userVerified = when (val userVerified = node.getOptionalBoolean("userVerified")) {
                is None -> false
                is Some -> userVerified.value
            },
            organization = when (val organization = node.getOptionalElement("organization", NetworkOrganization::class.java)) {
                is None -> null
                is Some -> organization.value.toDomain()
            }
        )
    }
}
