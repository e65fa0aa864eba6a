package com.welnemex.android.useragreement.usecase

import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.Logs

/**
 * Records that the user accepted a EULA: on this device at once, then with the server in a
 * background task of the session.
 */
class UpdateEulaAcceptance(
    private val api: UserAgreementApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val eulaManager: EulaManager,
    private val taskManager: TaskManager
) {
    fun persistEulaAcceptance(eulaId: String) {
        eulaManager.acceptEula(eulaId)
        taskManager.launchRegisteredBackgroundTask {
            val user = requireCurrentUserUseCase.run()
            val response = api.updateEulaAcceptance(user.welnemexId, eulaId).await()
            // A failed call leaves the acceptance pending; the next sync sends it again.
            if (response.code != 201) {
                Logs.logMessage("eula", "EULA acceptance not recorded: ${response.code}")
            }
        }
    }
}
