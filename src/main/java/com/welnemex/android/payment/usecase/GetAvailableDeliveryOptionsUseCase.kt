package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.network.PaymentNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** The days and rush choices a payment to the payee may take, as bill pay offers them now. */
class GetAvailableDeliveryOptionsUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentNetworkService: PaymentNetworkService,
) {
    suspend fun run(payeeId: PayeeId): Either<Throwable, AvailableDeliveryOptions> =
        paymentNetworkService.getAvailableDeliveryOptions(UserId(requireCurrentUserUseCase.run().welnemexId), payeeId)
}
