/*
 * Copies the start date option the user chose into the payment process state. Each kind of option
 * yields a processing date, arrival date, rush option, fee and payment method. A
 * OneTimeDeliveryOption takes all five from its rush option choice, while an ExactDate forces the
 * standard rush with no fee. The state changes only when both dates exist and delivery options are
 * present. In that case an expiration date that no longer falls after the new start is dropped.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.RushOption
import com.welnemex.grip.payment.process.startdate.StartDateOption

internal object PaymentProcessModelStateUpdatesSaveSelectedStartDate1 : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(oldState: PaymentProcessModelState): PaymentProcessModelState {
        return with(oldState) {
            val selectedStartDateOption = paymentStartDateState.selectedStartDateOption

            // A null option makes all five values null, so the guard below leaves the state
            // unchanged.
            val newStartProcessDate = when (selectedStartDateOption) {
                null -> null
                is StartDateOption.OneTimeDeliveryOption -> selectedStartDateOption.rushOptionChoice.processDate
                is StartDateOption.ExactDate -> selectedStartDateOption.processingDate
            }

            val newStartArrivalDate = when (selectedStartDateOption) {
                null -> null
                is StartDateOption.OneTimeDeliveryOption -> selectedStartDateOption.rushOptionChoice.estimatedArrivalDate
                is StartDateOption.ExactDate -> selectedStartDateOption.arrivalDate
            }

            // An ExactDate is always treated as a standard-rush date with no fee.
            val newRushOption = when (selectedStartDateOption) {
                null -> null
                is StartDateOption.OneTimeDeliveryOption -> selectedStartDateOption.rushOptionChoice.rushOption
                is StartDateOption.ExactDate -> RushOption.STANDARD
            }

            val newRushFee = when (selectedStartDateOption) {
                null -> null
                is StartDateOption.OneTimeDeliveryOption -> selectedStartDateOption.rushOptionChoice.fee
                is StartDateOption.ExactDate -> null
            }

            // For an ExactDate the method comes from the STANDARD entry in the delivery options'
            // choices. It is null when delivery options are missing or have no such entry.
            val newPaymentMethod = when (selectedStartDateOption) {
                null -> null
                is StartDateOption.OneTimeDeliveryOption -> selectedStartDateOption.rushOptionChoice.paymentMethod
                is StartDateOption.ExactDate -> deliveryOptions?.rushOptionChoices?.find { it.rushOption == RushOption.STANDARD }?.paymentMethod
            }
            // Without delivery options there is no date model to compare the expiration against,
            // so nothing is applied.
            if (newStartArrivalDate != null && newStartProcessDate != null && deliveryOptions != null) {
                // Only a concrete ExpirationDate is checked. Every other expiration, including
                // null, passes through unchanged.
                val newSelectedExpiration = when (val expiration = selectedExpiration) {
                    is PaymentExpiration.ExpirationDate -> {
                        when (deliveryOptions.dateModel) {
                            DateModel.DUE_DATE -> {
                                // The comparison is strict: an expiration on the same day as the
                                // new start arrival date is removed.
                                if (expiration.expirationDate > newStartArrivalDate) {
                                    expiration
                                } else {
                                    null
                                }
                            }
                            DateModel.PROCESSING_DATE -> {
                                if (expiration.expirationDate > newStartProcessDate) {
                                    expiration
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    else -> expiration
                }

                copy(
                    startProcessDate = newStartProcessDate,
                    startArrivalDate = newStartArrivalDate,
                    rushOption = newRushOption,
                    paymentMethod = newPaymentMethod,
                    deliveryFee = newRushFee,
                    selectedExpiration = newSelectedExpiration
                )
            } else {
                // The whole state is returned untouched, including any previously saved start
                // date.
                this
            }
        }
    }
}
