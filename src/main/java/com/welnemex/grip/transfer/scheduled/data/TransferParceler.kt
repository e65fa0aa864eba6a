/*
 * Parcels a Transfer through the two extension functions below, which TransferParceler calls and
 * other code can call directly. Fields are written in a fixed order. Optional ids and the memo go
 * in as nullable strings, and optional numbers go through writeValue so that null survives.
 * Reading checks the required fields, so a parcel out of step fails on the first required string
 * that reads as null.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal
import kotlinx.parcelize.Parceler

internal object TransferParceler : Parceler<Transfer> {
    override fun Transfer.write(
        parcel: Parcel,
        flags: Int,
    ) {
        writeTransfer(parcel)
    }

    override fun create(parcel: Parcel): Transfer = parcel.createTransfer()
}

// The write order must match the read order in createTransfer.
internal fun Transfer.writeTransfer(parcel: Parcel) {
    parcel.writeString(id.id)
    parcel.writeString(fromTransferAccountId.orNull()?.id)
    parcel.writeString(toTransferAccountId.orNull()?.id)
    // toPlainString writes no exponent, so 1E+3 is stored as "1000", and BigDecimal parses it
    // back.
    parcel.writeString(amount.toPlainString())
    parcel.writeLong(startDate)
    // writeValue records the value's type with it, so a null next date reads back as null rather
    // than 0.
    parcel.writeValue(nextTransferDate.orNull())
    // The frequency is stored as its unit and three optional numbers, and
    // TransferFrequency.fromValues rebuilds it from them.
    val frequencyValues = frequency.asValueProvider()
    parcel.writeString(frequencyValues.unit)
    parcel.writeValue(frequencyValues.dayOne.orNull())
    parcel.writeValue(frequencyValues.dayTwo.orNull())
    parcel.writeValue(frequencyValues.interval.orNull())
    // Stored by name, so reading fails if a constant is renamed.
    parcel.writeString(transferType.name)
    parcel.writeBool(active)
    parcel.writeBool(readOnly)
    parcel.writeBool(canDelete)
    parcel.writeString(memo.orNull())
}

/**
 * checkNotNull throws IllegalStateException when a required string is missing, which happens for
 * example if the read order drifts from the write order.
 */
internal fun Parcel.createTransfer(): Transfer = Transfer(
    id = TransferId(checkNotNull(readString())),
    fromTransferAccountId = readString()?.let { TransferAccountId(it) }.toOption(),
    toTransferAccountId = readString()?.let { TransferAccountId(it) }.toOption(),
    amount = BigDecimal(checkNotNull(readString())),
    startDate = readLong(),
    nextTransferDate = (readValue(Long::class.java.classLoader) as Long?).toOption(),
    frequency = TransferFrequency.fromValues(
        unit = checkNotNull(readString()),
        dayOne = readValue(Int::class.java.classLoader) as Int?,
        dayTwo = readValue(Int::class.java.classLoader) as Int?,
        interval = readValue(Int::class.java.classLoader) as Int?,
    ),
    transferType = TransferType.valueOf(checkNotNull(readString())),
    active = readBool(),
    readOnly = readBool(),
    canDelete = readBool(),
    memo = readString().toOption(),
)
