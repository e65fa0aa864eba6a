/*
 * Parcels a token made of a TokenType and its string value, both written as strings in
 * type-then-value order and read back the same way by CREATOR.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.welnemex.zelle.core.token.model.TokenType

data class ParcelableToken(
    val type: TokenType,
    val value: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        // The enum is stored by its constant name, so renaming or removing a TokenType constant
        // makes valueOf throw IllegalArgumentException for a parcel written before that change.
        writeString(type.name)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Creator<ParcelableToken> {
                override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        ParcelableToken(
                            type = TokenType.valueOf(readString()!!),
                            value = readString()!!,
                        )
                    }

                override fun newArray(size: Int) = arrayOfNulls<ParcelableToken>(size)
            }
    }
}
