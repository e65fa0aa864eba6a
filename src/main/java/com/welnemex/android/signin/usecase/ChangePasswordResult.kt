/*
 * Outcomes of the password change a sign-in asked for: signed in, a duplicate user, a further
 * challenge, a rejected password, or a kind of failure.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

/** The outcome of the password change a sign-in asked for. */
sealed class ChangePasswordResult {
    object Success : ChangePasswordResult()
    data class ExistingUserFound(val existingUserId: UUID) : ChangePasswordResult()
    data class MustAnswerQuestions(val questions: List<String>) : ChangePasswordResult()
    object MustSetup2fa : ChangePasswordResult()
    object MustVerifyOob : ChangePasswordResult()
    data class MustChooseOobChannel(val channels: List<LoginOption>) : ChangePasswordResult()
    object MustChangePassword : ChangePasswordResult()
    object MustChangeUsername : ChangePasswordResult()
    /**
     * Carries a flag for the old password and a list of violated rules, so either or both can be
     * reported.
     */
    data class PasswordInvalid(val oldPasswordInvalid: Boolean, val violatedRules: List<String>) : ChangePasswordResult()
    /**
     * Dormant and locked are separate cases here, unlike in AnswerQuestionsResult.
     */
    object AccountDormant : ChangePasswordResult()
    object AccountLocked : ChangePasswordResult()
    object TimedOut : ChangePasswordResult()
    /**
     * The bank's core is in memo mode, which a 503 of type "memoMode" signals.
     */
    object MemoMode : ChangePasswordResult()
    object RecoverableServerError : ChangePasswordResult()
    object UnrecoverableServerError : ChangePasswordResult()
    object GenericError : ChangePasswordResult()
}
