/*
 * Holds the user details the drawer footer shows: optional photo info, a name, and an optional
 * username.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.user.usecase.ProfilePhotoInfo

data class NavigationDrawerUserFooterState(
    val profilePhotoInfo: ProfilePhotoInfo?,
    val nameText: StringProvider,
    val usernameText: StringProvider?
)
