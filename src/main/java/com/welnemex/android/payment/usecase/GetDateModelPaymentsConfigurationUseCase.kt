/*
 * Returns the date model that the payments configuration sync last stored locally, DUE_DATE or
 * PROCESSING_DATE as that sync maps it, with no network call.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

class GetDateModelPaymentsConfigurationUseCase(
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
) {
    operator fun invoke(): DateModel = paymentsConfigurationLocalDataSource.dateModel
}
