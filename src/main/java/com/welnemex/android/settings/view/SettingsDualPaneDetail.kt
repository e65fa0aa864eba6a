package com.welnemex.android.settings.view

/**
 * The settings item shown in the detail pane of the dual-pane settings screen.
 */
sealed class SettingsDualPaneDetail {
    object CoreUserProfile : SettingsDualPaneDetail()
    object AggUserProfile : SettingsDualPaneDetail()
    object Security : SettingsDualPaneDetail()
    object VersionInfo : SettingsDualPaneDetail()
    object Notifications : SettingsDualPaneDetail()
}
