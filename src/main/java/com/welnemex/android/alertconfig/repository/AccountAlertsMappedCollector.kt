/*
 * Maps each Store response for account alert data to an alerts result and forwards every one of
 * them: Data gives Success with the alert list, and Error gives Failure.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsResult
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.FlowCollector

class AccountAlertsMappedCollector(
    private val collector: FlowCollector<GetAvailableAccountAlertsResult?>,
) : FlowCollector<StoreResponse<AccountAlertsData>> {
    override suspend fun emit(value: StoreResponse<AccountAlertsData>) {
        collector.emit(
            when (value) {
                is StoreResponse.Data -> {
                    GetAvailableAccountAlertsResult.Success(value.value.alerts)
                }
                is StoreResponse.Error -> {
                    GetAvailableAccountAlertsResult.Failure
                }
                is StoreResponse.NoNewData,
                is StoreResponse.Loading,
                -> {
                    // Loading and NoNewData are emitted as null, so the downstream collector must
                    // accept null and sees each intermediate state.
                    null
                }
            },
        )
    }
}
