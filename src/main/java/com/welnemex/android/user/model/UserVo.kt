package com.welnemex.android.user.model

/** The signed-in user's profile as the server sends it and the user table keeps it. */
data class UserVo(
    val welnemexId: String,
    val passcode: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val preferredName: String?,
    val email: String?,
    val phoneNumber: String?,
    val businessName: String?,
    val username: String?,
    val address: Address?,
    val userType: UserType,
    val userAddedDateTime: Long,
    val lastEulaAcceptedEulaId: String?,
    val userVerified: Boolean,
    val organization: Organization?
)

/**
 * Throws IllegalStateException when no user exists. Call it only where a user must be present.
 */
fun UserVo?.require(): UserVo {
    return checkNotNull(this) { "A current user doesn't exist but is required" }
}
