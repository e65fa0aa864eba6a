package com.welnemex.android.user

import kotlinx.serialization.Serializable

/** The body of an address change; [note] goes to the bank with it. */
@Serializable
data class UpdateUserAddressRequest(
    val address: UpdatedAddress,
    val note: String
)
