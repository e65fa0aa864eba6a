/*
 * Reads the flag from local storage only, with no network call; it holds what the last payments
 * configuration sync stored.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource

/** Whether a repeating payment can be made. */
class GetAddRecurringPaymentsConfigurationUseCase(
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
) {
    operator fun invoke(): Boolean = paymentsConfigurationLocalDataSource.addRecurringPaymentsEnabled
}
