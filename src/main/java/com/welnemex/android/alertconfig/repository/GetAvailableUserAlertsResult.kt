/*
 * The result of reading a user's alerts: the alert list, or a failure with no detail.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert

sealed class GetAvailableUserAlertsResult {
    data class Success(val alerts: List<Alert>) : GetAvailableUserAlertsResult()
    object Failure : GetAvailableUserAlertsResult()
}
