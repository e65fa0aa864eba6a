/*
 * Enrolls the signed-in user in bill pay. run ignores its Unit input, turns the current user's
 * welnemexId into a UserId and passes it to the enrollment network service, returning that
 * service's result as is. The dispatchers go only to the SingleUseCase base.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService
import com.welnemex.android.payment.network.PostBillPayEnrollmentResult
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class PostBillPayEnrollmentUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val networkService: BillPayEnrollmentNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, PostBillPayEnrollmentResult>(dispatchers) {
    override suspend fun run(params: Unit): PostBillPayEnrollmentResult {
        // Enrollment always targets the current user, identified by their welnemexId.
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        return networkService.enrollUser(userId)
    }
}
