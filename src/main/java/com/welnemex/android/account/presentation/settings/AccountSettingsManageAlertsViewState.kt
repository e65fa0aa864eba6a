/*
 * Holds the alert-management control's enabled flag, its progress flag and its label.
 */
package com.welnemex.android.account.presentation.settings

import com.welnemex.android.common.ui.StringProvider

data class AccountSettingsManageAlertsViewState(
    val isEnabled: Boolean,
    val isShowingProgress: Boolean,
    val labelProvider: StringProvider
)
