/*
 * Moves a contact through an Android Parcel: writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order. The token and the optional name use their own parcel
 * code, so those classes must stay in step with this one.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ParcelableContact(
    val token: ParcelableToken,
    val firstName: String,
    val lastName: String,
    val zelleName: ParcelableName?,
    val avatarUrl: String?,
    val hasMadePayment: Boolean,
    val deliveryEstimate: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        token.writeToParcel(parcel, flags)
        writeString(firstName)
        writeString(lastName)
        // A 0 or 1 flag before the optional name tells the reader whether ParcelableName's CREATOR
        // should run.
        if (zelleName == null) {
            writeInt(0)
        } else {
            writeInt(1)
            zelleName.writeToParcel(parcel, flags)
        }
        writeString(avatarUrl)
        // Stored as an Int with 1 for true; the reader accepts any nonzero value as true.
        writeInt(if (this@ParcelableContact.hasMadePayment) 1 else 0)
        writeString(deliveryEstimate)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Creator<ParcelableContact> {
                override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // Arguments are evaluated in the listed order, which matches the write
                        // order; the !! throws if either name reads back as null.
                        ParcelableContact(
                            token = ParcelableToken.CREATOR.createFromParcel(parcel),
                            firstName = readString()!!,
                            lastName = readString()!!,
                            zelleName = if (readInt() == 0) null else ParcelableName.CREATOR.createFromParcel(parcel),
                            avatarUrl = readString(),
                            hasMadePayment = readInt() != 0,
                            deliveryEstimate = readString(),
                        )
                    }

                override fun newArray(size: Int) = arrayOfNulls<ParcelableContact>(size)
            }
    }
}
