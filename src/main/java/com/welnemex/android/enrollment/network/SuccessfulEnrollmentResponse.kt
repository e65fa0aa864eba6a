package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

/**
 * The user the server answers with once an enrollment or a verification signs the user in, with
 * the passcode configuration fields beside it.
 */
@Serializable
data class SuccessfulEnrollmentResponse(
    val id: String,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val preferredName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val businessName: String? = null,
    val username: String? = null,
    val address: UserAddressBody? = null,
    val userType: String? = null,
    val userAddedDateTime: String,
    val lastEulaAcceptance: EulaAcceptanceBody = EulaAcceptanceBody(),
    val totpSecret: String,
    val totpInterval: Long,
    val institutionId: String? = null,
)
