package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager

/**
 * The settings list: its rows, the signed-in user's entry and profile, and how switching users
 * works for them.
 */
data class SettingsListViewState(
    val profileSectionVisible: Boolean,
    val requiresUserProfile: Boolean,
    val itemsToShow: List<RenderableSettingsListItem>,
    val user: UserManager.UserEntry?,
    val activeUser: UserVo?,
    val hasMultipleSignedInUsers: Boolean,
    val switchUserSettingsState: SwitchUserSettingsState?,
)
