package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The dialog over the settings list, with what it is for, and whether an institution link is
 * being opened.
 */
data class SettingsListDialogState(
    val isPowerChangeLoading: Boolean,
    val dialog: Pair<Type, ConfirmationDialogViewState>?,
) {
    enum class Type {
        REMOVE_PROFILE,
        INSTITUTION_LINK_ERROR,
    }
}
