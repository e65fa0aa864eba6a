package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertCategory
import kotlinx.serialization.Serializable

/**
 * The alerts available for one account, with the categories they are listed under.
 */
@Serializable
data class AccountAlertsData(
    val categories: List<AlertCategory>,
    val alerts: List<Alert>,
)
