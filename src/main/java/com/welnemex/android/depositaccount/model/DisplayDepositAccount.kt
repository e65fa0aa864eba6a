/*
 * Parcelable pairing of a deposit account with optional linked account info. The deposit account
 * goes through DepositAccountParceler, and the link info follows behind its own presence flag.
 */
package com.welnemex.android.depositaccount.model

import android.os.Parcel
import android.os.Parcelable

data class DisplayDepositAccount(
    val depositAccount: DepositAccount,
    val linkedAccountInfo: LinkedAccountInfo?,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(DepositAccountParceler) { depositAccount.write(parcel, flags) }
        // Flag 0 means no link info; 1 means LinkedAccountInfo writes its two strings after it.
        parcel.writeInt(if (linkedAccountInfo == null) 0 else 1)
        linkedAccountInfo?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<DisplayDepositAccount> {
                override fun createFromParcel(parcel: Parcel) =
                    DisplayDepositAccount(
                        depositAccount = DepositAccountParceler.create(parcel)!!,
                        linkedAccountInfo = if (parcel.readInt() == 0) null else LinkedAccountInfo.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int) = arrayOfNulls<DisplayDepositAccount?>(size)
            }
    }
}
