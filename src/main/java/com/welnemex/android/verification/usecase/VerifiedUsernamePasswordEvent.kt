package com.welnemex.android.verification.usecase

import com.welnemex.android.verification.network.NetworkVerifiedUsernamePassword

/** The institution credentials the user gave again for task [taskId]. */
data class VerifiedUsernamePasswordEvent(val taskId: String, val username: String, val password: String)

fun VerifiedUsernamePasswordEvent.toNetwork(): NetworkVerifiedUsernamePassword =
    NetworkVerifiedUsernamePassword(username, password)
