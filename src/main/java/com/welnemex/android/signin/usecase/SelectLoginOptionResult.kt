/*
 * Outcomes of choosing how a sign-in's one-time code is delivered. There is no success case, so
 * every result is either a further challenge or a failure.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOption

/** The outcome of choosing the channel of a sign-in's one-time code. */
sealed class SelectLoginOptionResult {
    data class MustAnswerQuestions(val questions: List<String>) : SelectLoginOptionResult()
    object MustSetup2fa : SelectLoginOptionResult()
    object MustVerifyOob : SelectLoginOptionResult()
    data class MustChooseOobChannel(val channels: List<LoginOption>) : SelectLoginOptionResult()
    object MustChangePassword : SelectLoginOptionResult()
    object MustChangeUsername : SelectLoginOptionResult()
    /**
     * Dormant and locked share a single case here.
     */
    object AccountDormantOrLocked : SelectLoginOptionResult()
    object TimedOut : SelectLoginOptionResult()
    object RecoverableServerError : SelectLoginOptionResult()
    object UnrecoverableServerError : SelectLoginOptionResult()
    object GenericError : SelectLoginOptionResult()
}
