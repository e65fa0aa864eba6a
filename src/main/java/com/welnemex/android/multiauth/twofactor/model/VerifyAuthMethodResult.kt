/*
 * Lists the outcomes of verifying an answer: three success kinds, two follow-up demands and
 * several singleton failures.
 */
package com.welnemex.android.multiauth.twofactor.model

import com.welnemex.android.signin.model.SuccessfulSignInResult

public sealed class VerifyAuthMethodResult {
    /**
     * Only this success carries sign-in data; recovery carries just a username.
     */
    public data class SuccessfulSignIn(val successfulSignIn: SuccessfulSignInResult) : VerifyAuthMethodResult()
    public data class SuccessfulRecovery(val username: String) : VerifyAuthMethodResult()
    public object SuccessfulNewUserEnrollment : VerifyAuthMethodResult()
    /**
     * A follow-up rather than a failure, as is NeedsHighRiskAuth below.
     */
    public object MustEnrollIn2FA : VerifyAuthMethodResult()
    public object UnauthorizedUser : VerifyAuthMethodResult()
    public object DoSError : VerifyAuthMethodResult()
    public object IncorrectCode : VerifyAuthMethodResult()
    public object AuthyUserNotEnrolled : VerifyAuthMethodResult()
    public object NeedsHighRiskAuth : VerifyAuthMethodResult()
    public object GenericFailure : VerifyAuthMethodResult()
}
