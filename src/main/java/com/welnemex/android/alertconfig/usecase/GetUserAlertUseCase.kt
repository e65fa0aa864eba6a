package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.alertconfig.model.Alert

interface GetUserAlertUseCase {
    /**
     * Left when the alerts can't be had or the user has no alert of this type.
     */
    suspend fun getAlert(alertTypeId: String): Either<Throwable, Alert>
}
