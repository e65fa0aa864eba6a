/*
 * The contract for a stream of the signed-in user's alerts; it takes no user id.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import kotlinx.coroutines.flow.Flow

interface GetUserAlertsUseCase {
    fun getUserAlerts(): Flow<GetAvailableUserAlertsResult>
}
