/*
 * Writes the count and then the limits text, and reads them back in the same order; a null text
 * comes back as an empty string.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.institution.model.RegDSettings
import kotlinx.parcelize.Parceler

object RegDSettingsParceler : Parceler<RegDSettings> {
    override fun create(parcel: Parcel): RegDSettings = RegDSettings(parcel.readInt(), parcel.readString().orEmpty())

    override fun RegDSettings.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(countTotal)
        parcel.writeString(limitsText)
    }
}
