package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.transfer.legacy.model.Transfer
import kotlinx.parcelize.Parceler

// Writes a presence flag ahead of the transfer so that null survives the round trip.
internal object NullableTransferParceler : Parceler<Transfer?> {
    override fun Transfer?.write(
        parcel: Parcel,
        flags: Int,
    ) {
        // The flag is written first. create calls createTransfer only when the flag is true.
        parcel.writeBool(this != null)
        this?.writeTransfer(parcel)
    }

    override fun create(parcel: Parcel): Transfer? {
        return if (parcel.readBool()) {
            parcel.createTransfer()
        } else {
            null
        }
    }
}
