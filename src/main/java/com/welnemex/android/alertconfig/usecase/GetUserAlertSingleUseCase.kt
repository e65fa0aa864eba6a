/*
 * Looks up one alert for the signed-in user through the user alert repository. A missing alert
 * becomes a Left through foundAs.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import arrow.core.flatMap
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetUserAlertSingleUseCase(
    private val userAlertRepository: UserAlertRepository,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : GetUserAlertUseCase {
    /**
     * The current user is looked up on every call, outside the Either, so an exception thrown
     * there is not turned into a Left.
     */
    override suspend fun getAlert(alertTypeId: String): Either<Throwable, Alert> =
        userAlertRepository.getUserAlert(requireCurrentUserUseCase.run().welnemexId, alertTypeId)
            .flatMap { it.foundAs(alertTypeId) }
}
