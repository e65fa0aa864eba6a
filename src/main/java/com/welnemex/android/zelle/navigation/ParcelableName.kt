/*
 * Holds an optional two-part name and writes it to a Parcel as two strings, first then last, which
 * CREATOR reads back in that order.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ParcelableName(
    val firstName: String?,
    val lastName: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        writeString(firstName)
        writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Creator<ParcelableName> {
                // Both parts are nullable here, so unlike ParcelableContact's names no !! is
                // needed, and a null that was written comes back as null.
                override fun createFromParcel(parcel: Parcel) =
                    ParcelableName(
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<ParcelableName>(size)
            }
    }
}
