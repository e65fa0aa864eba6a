/*
 * Runs as a SingleUseCase on the given dispatchers: run resolves the current user's id and returns
 * the network service's result as it is, with nothing cached or stored locally.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.network.BillPayConfigurationNetworkService
import com.welnemex.android.payment.network.GetBillPayConfigurationResult
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/** The current user's bill pay enrollment state, as the server reports it. */
class GetBillPayConfigurationUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val networkService: BillPayConfigurationNetworkService,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetBillPayConfigurationResult>(dispatchers) {
    /**
     * The params are Unit because the user comes from requireCurrentUserUseCase, not from the
     * caller.
     */
    override suspend fun run(params: Unit): GetBillPayConfigurationResult =
        networkService.getBillPayConfiguration(UserId(requireCurrentUserUseCase.run().welnemexId))
}
