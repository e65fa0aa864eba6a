/*
 * Outcomes of answering a sign-in's questions: signed in, the same user already on the device,
 * another challenge, or a kind of failure.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

/** The outcome of answering a sign-in's questions. */
sealed class AnswerQuestionsResult {
    object Success : AnswerQuestionsResult()
    /**
     * existingUserId is the local id of the same user already signed in on this device.
     */
    data class ExistingUserFound(val existingUserId: UUID) : AnswerQuestionsResult()
    data class MustAnswerQuestions(val questions: List<String>) : AnswerQuestionsResult()
    object MustSetup2fa : AnswerQuestionsResult()
    object MustVerifyOob : AnswerQuestionsResult()
    data class MustChooseOobChannel(val channels: List<LoginOption>) : AnswerQuestionsResult()
    object MustChangePassword : AnswerQuestionsResult()
    object MustChangeUsername : AnswerQuestionsResult()
    /**
     * Dormant and locked share a single case here, while SignInResult keeps them apart.
     */
    object AccountDormantOrLocked : AnswerQuestionsResult()
    object NoQuestionsSetup : AnswerQuestionsResult()
    object WrongAnswers : AnswerQuestionsResult()
    object TimedOut : AnswerQuestionsResult()
    object RecoverableServerError : AnswerQuestionsResult()
    object UnrecoverableServerError : AnswerQuestionsResult()
    object GenericError : AnswerQuestionsResult()
}
