/*
 * State of a flow's authorization, starting at NEEDS_CHECKED before any outcome.
 */
package com.welnemex.android.highrisk.ui.presentation

enum class HighRiskAuthorizationState {
    NEEDS_CHECKED,
    AUTHORIZED,
    UNAUTHORIZED,
    CANCELLED,
}
