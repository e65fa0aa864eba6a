package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

/** Whether a repeating payment can be changed or cancelled. */
class GetManageRecurringPaymentsConfigurationUseCase(
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
) {
    operator fun invoke(): Boolean = paymentsConfigurationLocalDataSource.manageRecurringPaymentsEnabled
}
