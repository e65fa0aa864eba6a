package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider

/**
 * Choosing the username and password of a newly enrolled user.
 */
data class SignInEnrollmentCredentialsModelState(
    val username: String = "",
    val password: String = "",
    val loading: Boolean = false,
    val errorMessage: StringProvider? = null,
)
