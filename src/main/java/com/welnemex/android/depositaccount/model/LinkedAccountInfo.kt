/*
 * Parcelable holder for a linked account's name and numbers, written as two strings and read back
 * in the same order.
 */
package com.welnemex.android.depositaccount.model

import android.os.Parcel
import android.os.Parcelable

data class LinkedAccountInfo(
    val accountName: String,
    val accountNumbers: String,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(accountName)
        parcel.writeString(accountNumbers)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LinkedAccountInfo> {
                // Both reads use !!, so a null string in the parcel throws NullPointerException
                // instead of producing a null field.
                override fun createFromParcel(parcel: Parcel) =
                    LinkedAccountInfo(
                        accountName = parcel.readString()!!,
                        accountNumbers = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<LinkedAccountInfo?>(size)
            }
    }
}
