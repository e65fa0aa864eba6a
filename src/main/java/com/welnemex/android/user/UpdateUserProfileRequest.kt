package com.welnemex.android.user

import kotlinx.serialization.Serializable

/** The body of a profile change, in the fields of the user resource. */
@Serializable
data class UpdateUserProfileRequest(
    val email: String,
    val userType: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val businessName: String?,
    val phoneNumber: String,
    val address: UpdateUserProfileRequestAddress?
)
