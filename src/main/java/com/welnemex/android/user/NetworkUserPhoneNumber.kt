package com.welnemex.android.user

import com.welnemex.android.user.model.UserPhoneNumber
import kotlinx.serialization.Serializable

/** A phone number as the phones endpoint sends and takes it. */
@Serializable
data class NetworkUserPhoneNumber(
    val type: String,
    val number: String,
    val primary: Boolean = false
)

fun toDomain(phoneNumber: NetworkUserPhoneNumber) = UserPhoneNumber(phoneNumber.type, phoneNumber.number)

fun toNetwork(phoneNumber: UserPhoneNumber) = NetworkUserPhoneNumber(phoneNumber.label, phoneNumber.phoneNumber)
