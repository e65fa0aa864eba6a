/*
 * The account alerts result: the full alert list on success, or a failure with no detail.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

sealed class GetAvailableAccountAlertsResult {
    data class Success(val alerts: List<Alert>) : GetAvailableAccountAlertsResult()
    object Failure : GetAvailableAccountAlertsResult()
}
