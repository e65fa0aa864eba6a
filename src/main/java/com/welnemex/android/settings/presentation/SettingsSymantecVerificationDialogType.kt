/*
 * Lists three dialog kinds for Symantec verification: help, error and retry.
 */
package com.welnemex.android.settings.presentation

enum class SettingsSymantecVerificationDialogType {
  HELP,
  ERROR,
  RETRY,
}
