/*
 * Streams the signed-in user's alerts from the user alert repository.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetUserAlertsFlowUseCase(
    private val userAlertRepository: UserAlertRepository,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : GetUserAlertsUseCase {
    /**
     * Wrapped in flow so that the current user lookup, a suspend call, runs when the flow is
     * collected rather than when getUserAlerts is called.
     */
    override fun getUserAlerts(): Flow<GetAvailableUserAlertsResult> = flow {
        emitAll(userAlertRepository.getUserAlerts(requireCurrentUserUseCase.run().welnemexId))
    }
}
