/*
 * Returns the fund model that the payments configuration sync last stored locally, GOOD_FUNDS or
 * RISK as that sync maps it, with no network call.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

class GetFundModelPaymentsConfigurationUseCase(
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
) {
    operator fun invoke(): FundModel = paymentsConfigurationLocalDataSource.fundModel
}
