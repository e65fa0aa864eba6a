/*
 * Records a chosen rush option choice. When delivery options exist, it copies the choice's payment
 * method, rush option and fee into the state and updates the start date sub-state with the same
 * choice. Without delivery options the state is returned as is.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateUpdates

internal class PaymentProcessModelStateUpdatesSetSelectedRushOptionChoice1(private val option: RushOptionChoice) :
    (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(oldState: PaymentProcessModelState): PaymentProcessModelState {
        return oldState.deliveryOptions?.let {
            oldState.copy(
                paymentMethod = option.paymentMethod,
                rushOption = option.rushOption,
                deliveryFee = option.fee,
                paymentStartDateState = PaymentStartDateStateUpdates.setSelectedRushOptionChoice(option)(oldState.paymentStartDateState)
            )
        } ?: oldState
    }
}
