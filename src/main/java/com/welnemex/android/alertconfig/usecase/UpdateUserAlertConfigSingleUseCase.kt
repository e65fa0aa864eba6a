/*
 * Saves the signed-in user's alert settings. It looks up the user's welnemexId first, then has the
 * user alert repository send the update and fetch the kept list again.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class UpdateUserAlertConfigSingleUseCase(
    private val userAlertRepository: UserAlertRepository,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : UpdateUserAlertConfigUseCase {
    override suspend fun update(alertTypeId: String, channelSettings: AlertChannelSettings) =
        userAlertRepository.updateUserAlert(requireCurrentUserUseCase.run().welnemexId, alertTypeId, channelSettings)
}
