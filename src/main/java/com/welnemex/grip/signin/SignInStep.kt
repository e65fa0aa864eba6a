package com.welnemex.grip.signin

/**
 * The screen the sign-in flow is on. [com.welnemex.grip.activity.SignInActivity] shows one
 * fragment for each step; steps that share a screen (the three agreement steps, questions and
 * options of sign-in and bill pay) share its fragment.
 */
sealed class SignInStep {
    object Startup : SignInStep()
    object Welcome : SignInStep()
    object PreCredentialsEula : SignInStep()
    object Credentials : SignInStep()
    object Questions : SignInStep()
    object Options : SignInStep()
    data class TwoFactorFlow(val entryPoint: TwoFactorEntryStep) : SignInStep()
    object PostVerificationEula : SignInStep()
    object PasswordManagement : SignInStep()
    object UsernameManagement : SignInStep()
    object BillPayQuery : SignInStep()
    object BillPayCredentials : SignInStep()
    object BillPayQuestions : SignInStep()
    object BillPayOptions : SignInStep()
    object Profile : SignInStep()
    object Passcode : SignInStep()
    object UserLookup : SignInStep()
    object EnrollmentEula : SignInStep()
    object EnrollmentCredentials : SignInStep()
    object RecoveryLookup : SignInStep()
    object RecoveryMagicLinkChannelSelection : SignInStep()
    object RecoveryMagicLinkSent : SignInStep()
    object RecoveryMagicLinkVerify : SignInStep()
    object RecoveryResetPassword : SignInStep()
}
