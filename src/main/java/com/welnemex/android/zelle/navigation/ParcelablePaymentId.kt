/*
 * Wraps a payment id string so it can be passed through a Parcel, where it is written as a single
 * string.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ParcelablePaymentId(
    val id: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = parcel.writeString(id)

    companion object {
        @JvmField
        val CREATOR =
            object : Creator<ParcelablePaymentId> {
                // The !! throws NullPointerException if the parcel holds a null string at this
                // position.
                override fun createFromParcel(parcel: Parcel) = ParcelablePaymentId(id = parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ParcelablePaymentId>(size)
            }
    }
}
