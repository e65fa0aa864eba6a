/*
 * The result for one category's alerts: the filtered list on success, or a failure with no detail.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

sealed class GetAvailableAccountAlertsForCategoryResult {
    data class Success(val alerts: List<Alert>) : GetAvailableAccountAlertsForCategoryResult()
    object Failure : GetAvailableAccountAlertsForCategoryResult()
}
