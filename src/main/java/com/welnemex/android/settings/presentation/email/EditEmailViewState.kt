/*
 * Holds the edited email and the saved email, the saving flag and an error dialog, and derives
 * whether Save is enabled.
 */
package com.welnemex.android.settings.presentation.email

import android.util.Patterns
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The user's email address as it is being edited.
 */
data class EditEmailViewState(
    val email: String = "",
    val savedEmail: String = "",
    val saving: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isSaveEnabled: Boolean =
        !saving && email.trim() != savedEmail && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
