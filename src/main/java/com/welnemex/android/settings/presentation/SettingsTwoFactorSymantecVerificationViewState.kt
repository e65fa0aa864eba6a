/*
 * Immutable state for the Symantec verification screen, replaced by a copy on each update.
 */
package com.welnemex.android.settings.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

public data class SettingsTwoFactorSymantecVerificationViewState(
  val dialog: Pair<SettingsSymantecVerificationDialogType, ConfirmationDialogViewState>?,
  val securityCode: String,
  @StringRes val inputError: Int?,
  val loading: Boolean,
  val rememberDevice: Boolean,
  val institutionPhoneNumber: String,
) {
  /**
   * Computed at construction, so each copy recomputes it; "  " counts as blank and keeps verify
   * disabled.
   */
  val isNextEnabled: Boolean = securityCode.isNotBlank()
}
