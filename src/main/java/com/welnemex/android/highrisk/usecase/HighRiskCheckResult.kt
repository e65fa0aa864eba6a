package com.welnemex.android.highrisk.usecase

sealed class HighRiskCheckResult {
    /** The session may perform high-risk actions now. */
    object NoChallenge : HighRiskCheckResult()
    object MustVerifyUsernamePassword : HighRiskCheckResult()
    object GenericError : HighRiskCheckResult()
}
