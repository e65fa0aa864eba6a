package com.welnemex.android.settings.presentation.versioninfo

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider

/**
 * The version text, the licenses listed below it and the developer password dialog's state.
 */
data class VersionInfoViewState(
    val licenses: List<LicenseUtil.License> = LicenseUtil.LICENSES,
    val version: StringProvider = "".asStringProvider(),
    val showDialog: Boolean = false,
    val numberOfClicksRemaining: Int = 5,
    val currentPassword: String? = null,
    val passwordResult: StringProvider? = null,
)
