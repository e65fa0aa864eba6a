/*
 * Models each kind of row on the settings list as one closed set of variants. Many are plain
 * singletons, while the rest carry what their row needs: an institution, a link, microcopy, a
 * toggle state, an agreements flag or switch-user state. Because the class is sealed, a `when`
 * over it can be exhaustive.
 */
package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionLink

/**
 * Types of items that can be shown on the settings list screen.
 */
sealed class SettingsListItemType {
  /**
   * Each object is a single instance, so equality checks here are identity checks.
   */
  object Notifications : SettingsListItemType()
  object UserProfile : SettingsListItemType()
  object Security : SettingsListItemType()
  object UserAlerts : SettingsListItemType()
  object TravelNotices : SettingsListItemType()

  /**
   * Data-class equality compares the wrapped values, so two rows holding equal institutions are
   * equal.
   */
  data class InstitutionRow(val institution: Institution) : SettingsListItemType()

  data class AddAccount(val microcopy: StringProvider) : SettingsListItemType()
  object ExternalTransferAccounts : SettingsListItemType()

  /**
   * Grouping switch rows under this sealed parent lets code read `toggled` without knowing the
   * exact variant.
   */
  sealed class ToggleableItem : SettingsListItemType() {
    abstract val toggled: Boolean
    data class DarkMode(override val toggled: Boolean) : ToggleableItem()
  }

  /**
   * These three rows each wrap an institution link and differ only by variant type.
   */
  data class TextBanking(val link: InstitutionLink) : SettingsListItemType()
  data class PowerChangeAddress(val link: InstitutionLink) : SettingsListItemType()
  data class PowerNoticeSettings(val link: InstitutionLink) : SettingsListItemType()
  object SendFeedback : SettingsListItemType()
  data class UserAgreements(val hasMultipleAgreements: Boolean) : SettingsListItemType()
  object DeveloperOptions : SettingsListItemType()
  object VersionInfo : SettingsListItemType()
  object UserManagement : SettingsListItemType()
  data class RemoveProfile(val switchUserSettingsState: SwitchUserSettingsState) : SettingsListItemType()
}
