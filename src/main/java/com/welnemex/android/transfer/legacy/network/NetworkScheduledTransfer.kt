/*
 * Turns a Transfer into the request body used to create and update scheduled transfers. Option
 * fields become nullable fields, the frequency is flattened through its value provider, and the
 * transfer type is mapped to its wire name.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneOffset

/** The body of a scheduled transfer sent to the server; the start date is a "yyyy-MM-dd" UTC day. */
data class NetworkScheduledTransfer(
    val fromTransferAccountId: String?,
    val toTransferAccountId: String?,
    val amount: BigDecimal,
    val startDate: String,
    val frequency: NetworkTransferFrequency,
    val transferType: String,
    val memo: String?,
)

/**
 * The flat form of a frequency; a value the unit does not use is null.
 */
data class NetworkTransferFrequency(
    val unit: String,
    val dayOne: Int?,
    val dayTwo: Int?,
    val interval: Int?,
)

fun Transfer.toNetworkScheduledTransfer(): NetworkScheduledTransfer {
    val frequencyValues = frequency.asValueProvider()
    /**
     * The start date is read as a UTC day, so 86_400_000 ms becomes "1970-01-02".
     */
    return NetworkScheduledTransfer(
        fromTransferAccountId = fromTransferAccountId.orNull()?.id,
        toTransferAccountId = toTransferAccountId.orNull()?.id,
        amount = amount,
        startDate = Instant.ofEpochMilli(startDate).atZone(ZoneOffset.UTC).toLocalDate().toString(),
        frequency = NetworkTransferFrequency(
            unit = frequencyValues.unit,
            dayOne = frequencyValues.dayOne.orNull(),
            dayTwo = frequencyValues.dayTwo.orNull(),
            interval = frequencyValues.interval.orNull(),
        ),
        transferType = when (transferType) {
            TransferType.PRINCIPAL_PAYMENT -> "PrincipalPayment"
            TransferType.INTEREST_PAYMENT -> "InterestPayment"
            // A type the client did not recognise is sent as a regular payment.
            TransferType.REGULAR_PAYMENT, TransferType.NOT_RECOGNIZED_BY_CLIENT -> "RegularPayment"
        },
        memo = memo.orNull(),
    )
}
