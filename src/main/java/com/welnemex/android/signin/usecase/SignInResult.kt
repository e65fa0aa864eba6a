/*
 * Outcomes of signing in with credentials: signed in, the same user already on the device, a
 * challenge to meet next, rejected credentials, an account state, or a kind of server failure.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

/** The outcome of signing in with credentials. */
sealed class SignInResult {
    object Success : SignInResult()
    /**
     * existingUserId is the local id of the same user already signed in on this device.
     */
    data class ExistingUserFound(val existingUserId: UUID) : SignInResult()
    data class MustAnswerQuestions(val questions: List<String>) : SignInResult()
    object MustSetup2fa : SignInResult()
    object MustVerifyOob : SignInResult()
    data class MustChooseOobChannel(val channels: List<LoginOption>) : SignInResult()
    object MustChangePassword : SignInResult()
    object MustChangeUsername : SignInResult()
    /**
     * None of the other step results in this package have a case for rejected credentials.
     */
    object BadCredentials : SignInResult()
    object AccountDormant : SignInResult()
    object AccountLocked : SignInResult()
    object TimedOut : SignInResult()
    object CashManagementUsersNotAllowed : SignInResult()
    object RecoverableServerError : SignInResult()
    object UnrecoverableServerError : SignInResult()
    object GenericError : SignInResult()
}
