package com.welnemex.android.common.ui.compose

/**
 * States a primary button can show; ENABLED and DISABLED govern interaction.
 */
enum class WelnemexPrimaryButtonState {
    /**
     * The button is enabled, and is normal state for interactions.
     */
    ENABLED,

    /**
     * The button is disabled. No opportunity for interaction.
     */
    DISABLED,

    PROGRESS,

    SUCCESS,
}
