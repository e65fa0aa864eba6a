package com.welnemex.android.settings.presentation.phone

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The user's phone numbers, by label, as they are being edited.
 */
data class EditPhoneViewState(
    val phoneNumbers: List<Pair<String, String>>,
    val savedPhoneNumbers: List<Pair<String, String>>,
    val saving: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isSaveEnabled: Boolean =
        !saving && phoneNumbers != savedPhoneNumbers && phoneNumbers.none { (_, number) -> number.isBlank() }
}
