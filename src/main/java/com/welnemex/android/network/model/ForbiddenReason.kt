package com.welnemex.android.network.model

/**
 * Why the server answered 403, read from the body's "reason". [SignIn] holds the reasons a sign-in
 * can be refused with; the others come from requests made while signed in.
 */
sealed class ForbiddenReason {
    sealed class SignIn : ForbiddenReason()

    object Dormant : SignIn()
    object Locked : SignIn()
    object TimedOut : SignIn()
    object IncorrectCredentials : SignIn()
    object CashManagementUsersNotAllowed : SignIn()
    object RecoverableServerError : SignIn()
    object UnrecoverableServerError : SignIn()

    /**
     * A reason this version of the app does not know.
     */
    object NotRecognizedByClient : SignIn()

    object NeedHighRiskAuth : ForbiddenReason()
    object PasswordNeedsReset : ForbiddenReason()
    object CredentialsOutOfSync : ForbiddenReason()

    companion object {
        fun fromCode(code: String?): ForbiddenReason = when (code) {
            "Dormant" -> Dormant
            "Locked" -> Locked
            "TimedOut" -> TimedOut
            "IncorrectCredentials" -> IncorrectCredentials
            "CashManagementUsersNotAllowed" -> CashManagementUsersNotAllowed
            "RecoverableServerError" -> RecoverableServerError
            "UnrecoverableServerError" -> UnrecoverableServerError
            "NeedHighRiskAuth" -> NeedHighRiskAuth
            "PasswordNeedsReset" -> PasswordNeedsReset
            "CredentialsOutOfSync" -> CredentialsOutOfSync
            else -> NotRecognizedByClient
        }
    }
}
