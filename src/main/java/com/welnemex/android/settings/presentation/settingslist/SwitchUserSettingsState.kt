package com.welnemex.android.settings.presentation.settingslist

/**
 * Whether the profile item offers nothing, adding a second user, or switching between users.
 */
enum class SwitchUserSettingsState {
    DISABLED,
    SINGLE_USER,
    MULTI_USER,
}
