/*
 * Pairs an alert category with a count of its active alerts.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.model.AlertCategory

data class AlertCategoryWithActiveAlertCount(
    val category: AlertCategory,
    val activeAlertCount: Int,
)
