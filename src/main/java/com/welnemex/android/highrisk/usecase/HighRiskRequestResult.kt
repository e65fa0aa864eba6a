package com.welnemex.android.highrisk.usecase

sealed class HighRiskRequestResult {
    object Success : HighRiskRequestResult()
    /** The username or password was wrong. */
    object Unauthorized : HighRiskRequestResult()
    object Locked : HighRiskRequestResult()
    object GenericError : HighRiskRequestResult()
}
