package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertCategory

/**
 * A category with the alerts listed under it.
 */
data class AlertCategoryGroup(
    val alertCategory: AlertCategory,
    val alerts: List<Alert>,
)
