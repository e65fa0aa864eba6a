package com.welnemex.android.highrisk.ui.presentation

sealed class HighRiskAuthorizationStep {
    /** Asking the server whether this session must verify its credentials. */
    object Checking : HighRiskAuthorizationStep()
    object PasswordEntry : HighRiskAuthorizationStep()
}
