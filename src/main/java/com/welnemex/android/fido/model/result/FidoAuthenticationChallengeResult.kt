/*
 * Represents each outcome of requesting an authentication challenge. Because the class is sealed,
 * a when over it can be exhaustive.
 */
package com.welnemex.android.fido.model.result

import com.welnemex.android.fido.model.FidoAuthenticationChallenge

sealed class FidoAuthenticationChallengeResult {
    data class Success(val authenticationChallenge: FidoAuthenticationChallenge) :
        FidoAuthenticationChallengeResult()

    /**
     * These failure cases are singleton objects that carry no detail.
     */
    object NoEnrolledFidoTokens : FidoAuthenticationChallengeResult()
    object UnauthorizedUser : FidoAuthenticationChallengeResult()
    object GenericFailure : FidoAuthenticationChallengeResult()
}
