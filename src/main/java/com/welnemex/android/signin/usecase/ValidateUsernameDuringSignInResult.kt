package com.welnemex.android.signin.usecase

/** Whether a new username meets the rules, checked while a sign-in asks for a username change. */
sealed class ValidateUsernameDuringSignInResult {
    object UsernameValid : ValidateUsernameDuringSignInResult()
    data class UsernameInvalid(val violatedRules: List<String>) : ValidateUsernameDuringSignInResult()
    object Error : ValidateUsernameDuringSignInResult()
}
