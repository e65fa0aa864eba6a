/*
 * Outcomes of a username change that a sign-in asked for. This result has no MustChangeUsername
 * case.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

/** The outcome of the username change a sign-in asked for: signed in, or the next challenge to meet. */
sealed class ChangeUsernameDuringSignInResult {
    object Success : ChangeUsernameDuringSignInResult()
    /**
     * Returned instead of Success when the detector finds the same user already signed in. Nothing
     * is stored in that case.
     */
    data class ExistingUserFound(val existingUserId: UUID) : ChangeUsernameDuringSignInResult()
    data class MustAnswerQuestions(val questions: List<String>) : ChangeUsernameDuringSignInResult()
    object MustSetup2fa : ChangeUsernameDuringSignInResult()
    object MustVerifyOob : ChangeUsernameDuringSignInResult()
    data class MustChooseOobChannel(val channels: List<LoginOption>) : ChangeUsernameDuringSignInResult()
    object MustChangePassword : ChangeUsernameDuringSignInResult()
    data class UsernameInvalid(val violatedRules: List<String>) : ChangeUsernameDuringSignInResult()
    object MemoMode : ChangeUsernameDuringSignInResult()
    /**
     * Also covers challenges this result cannot express, a 503 that is not memo mode, and any code
     * the use case does not match.
     */
    object GenericError : ChangeUsernameDuringSignInResult()
}
