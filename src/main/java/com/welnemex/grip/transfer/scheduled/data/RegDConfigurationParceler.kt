package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.account.model.RegDConfiguration
import kotlinx.parcelize.Parceler

// The count is written after a presence flag, so a null count survives the round trip.
object RegDConfigurationParceler : Parceler<RegDConfiguration> {
    override fun create(parcel: Parcel): RegDConfiguration = RegDConfiguration(
        restricted = parcel.readBool(),
        count = if (parcel.readBool()) parcel.readInt() else null,
    )

    override fun RegDConfiguration.write(parcel: Parcel, flags: Int) {
        parcel.writeBool(restricted)
        parcel.writeBool(count != null)
        count?.let { parcel.writeInt(it) }
    }
}
