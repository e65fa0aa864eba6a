package com.welnemex.android.common.ui.compose

/**
 * Inverts the current password visibility through [setShowPassword].
 */
internal class TogglePasswordVisibility(
    private val setShowPassword: (Boolean) -> Unit,
    private val showPassword: Boolean
): () -> Unit {
    /**
     * The state is captured when constructed, so rebuild this when it changes.
     */
    override fun invoke() {
        setShowPassword(!showPassword)
    }
}
