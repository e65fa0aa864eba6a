/*
 * LinkedTransferAccountParceler writes a LinkedTransferAccount field by field and rebuilds it by
 * reading the same fields in the same order. Ids go across as raw strings and are rewrapped in
 * their id types on read. The list of destination accounts is reduced to their id strings. The
 * optional holder name travels as a nullable string and comes back as an Option.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import kotlinx.parcelize.Parceler

internal object LinkedTransferAccountParceler : Parceler<LinkedTransferAccount> {
    override fun LinkedTransferAccount.write(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id.id)
        parcel.writeList(transferFromScheduleOptions)
        parcel.writeList(transferToScheduleOptions)
        parcel.writeList(transferTypes)
        // Only the destination ids are stored; create maps each string back into a
        // TransferAccountId.
        parcel.writeList(transferToAccounts.map { it.id })
        parcel.writeBool(isTransferToAccount)
        parcel.writeString(accountId.id)
        // None is written as a null string, and toOption in create turns that null back into None.
        parcel.writeString(accountHolderName.orNull())
    }

    /**
     * checkNotNull throws IllegalStateException if either required id string reads as null.
     */
    override fun create(parcel: Parcel): LinkedTransferAccount {
        return LinkedTransferAccount(
            id = TransferAccountId(checkNotNull(parcel.readString())),
            transferFromScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>,
            transferToScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>,
            transferTypes = parcel.readArrayList(null) as List<TransferType>,
            transferToAccounts =
                (parcel.readArrayList(null) as List<String>).map { TransferAccountId(it) },
            isTransferToAccount = parcel.readBool(),
            accountId = AccountId(checkNotNull(parcel.readString())),
            accountHolderName = parcel.readString().toOption(),
        )
    }
}
