/*
 * Outcomes the authorization screen reports: authorized, locked, cancelled, or failed with an
 * error.
 */
package com.welnemex.android.highrisk.ui.presentation

sealed class HighRiskAuthorizationResult {
    object Authorized : HighRiskAuthorizationResult()
    object Locked : HighRiskAuthorizationResult()
    object Cancelled : HighRiskAuthorizationResult()
    object Error : HighRiskAuthorizationResult()
}
