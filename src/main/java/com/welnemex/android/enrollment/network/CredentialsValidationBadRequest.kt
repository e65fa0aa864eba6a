package com.welnemex.android.enrollment.network

/** The body of a 400 to an enrollment's credentials: the rules the username and password break. */
sealed class CredentialsValidationBadRequest {
    data class ViolatedRules(val username: List<String>, val password: List<String>) : CredentialsValidationBadRequest()
    object NotRecognizedByClient : CredentialsValidationBadRequest()
}
