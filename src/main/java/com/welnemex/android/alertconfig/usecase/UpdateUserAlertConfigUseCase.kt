/*
 * The contract for saving one user alert type's channel settings; it takes no user id.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.alertconfig.model.AlertChannelSettings

interface UpdateUserAlertConfigUseCase {
    suspend fun update(alertTypeId: String, channelSettings: AlertChannelSettings): Either<Throwable, Unit>
}
