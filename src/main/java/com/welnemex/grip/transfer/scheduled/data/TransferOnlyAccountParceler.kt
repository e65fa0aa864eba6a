/*
 * Writes a TransferOnlyAccount into an Android Parcel field by field and rebuilds it in create by
 * reading the same fields back in the same order. Optional values go in as nullable strings or a
 * nullable serializable and come back as Option through toOption. The transfer-to accounts are
 * stored only as their id strings.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal
import kotlinx.parcelize.Parceler

object TransferOnlyAccountParceler : Parceler<TransferOnlyAccount> {
    override fun TransferOnlyAccount.write(parcel: Parcel, flags: Int) {
        parcel.writeString(id.id)
        parcel.writeList(transferFromScheduleOptions)
        parcel.writeList(transferToScheduleOptions)
        parcel.writeList(transferTypes)
        // Only the ids of the transfer-to accounts are stored, and create wraps each string back
        // into a TransferAccountId.
        parcel.writeList(transferToAccounts.map { it.id })
        parcel.writeBool(isTransferToAccount)
        // An absent name is written as a null string, which create turns back into None through
        // toOption.
        parcel.writeString(accountName.orNull())
        parcel.writeString(accountHolderName.orNull())
        parcel.writeString(maskedAccountNumber)
        parcel.writeSerializable(balance.orNull())
    }

    /**
     * The reads must follow the exact order of the writes in write, or every later field is read
     * as the wrong value. The id and the masked account number are force-unwrapped, so a null
     * string in either position throws a NullPointerException.
     */
    override fun create(parcel: Parcel): TransferOnlyAccount {
        return TransferOnlyAccount(
            TransferAccountId(parcel.readString()!!),
            parcel.readArrayList(null) as List<TransferScheduleOption>,
            parcel.readArrayList(null) as List<TransferScheduleOption>,
            parcel.readArrayList(null) as List<TransferType>,
            (parcel.readArrayList(null) as List<String>).map { TransferAccountId(it) },
            parcel.readBool(),
            parcel.readString().toOption(),
            parcel.readString().toOption(),
            parcel.readString()!!,
            (parcel.readSerializable() as BigDecimal?).toOption()
        )
    }
}
