package com.welnemex.android.user.network

import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserVo

/** The profile fields of [user] that the user update sends. */
class UpdateUserBody(user: UserVo) {
    val email: String? = user.email
    val firstName: String? = user.firstName
    val middleName: String? = user.middleName
    val lastName: String? = user.lastName
    val preferredName: String? = user.preferredName
    val phoneNumber: String? = user.phoneNumber
    val address: Address? = user.address
}
