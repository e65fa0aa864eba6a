/*
 * Passes user alert reads and writes straight to the API service with the caller's user id. Unlike
 * the account source, it does not look up the current user itself.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.network.AlertConfigApiService

class AvailableUserAlertsNetworkDataSource(
    private val alertConfigApiService: AlertConfigApiService,
) : AvailableUserAlertsDataSource {

    override suspend fun getUserAlerts(userId: String) = alertConfigApiService.getUserAlerts(userId)

    override suspend fun updateUserAlert(userId: String, alertTypeId: String, channelSettings: AlertChannelSettings) =
        alertConfigApiService.updateUserAlert(userId, alertTypeId, channelSettings)
}
