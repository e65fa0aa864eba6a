/*
 * Stores only immediateInternal, as one int through writeBool, and rebuilds the settings from that
 * single value.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.institution.model.TransferMemoSettings
import kotlinx.parcelize.Parceler

object TransferMemoSettingsParceler : Parceler<TransferMemoSettings> {
    override fun create(parcel: Parcel): TransferMemoSettings = TransferMemoSettings(parcel.readBool())

    override fun TransferMemoSettings.write(parcel: Parcel, flags: Int) {
        parcel.writeBool(immediateInternal)
    }
}
