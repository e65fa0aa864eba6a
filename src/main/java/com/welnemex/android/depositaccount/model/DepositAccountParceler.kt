/*
 * Writes a nullable DepositAccount into a Parcel and reads it back for parcelize. A leading int
 * flag marks whether an account is present. The account is then copied into the nested
 * ParcelableDepositAccount, which stores the account id as a plain string and the enums by their
 * names. Reads must consume fields in exactly the order they were written.
 */
package com.welnemex.android.depositaccount.model

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.account.model.AccountId
import kotlinx.parcelize.Parceler

internal object DepositAccountParceler : Parceler<DepositAccount?> {
    override fun create(parcel: Parcel): DepositAccount? {
        // Flag 1 means a ParcelableDepositAccount follows; any other value, including the 0
        // written for null, yields null.
        return if (parcel.readInt() == 1) {
            (parcel.readParcelable<ParcelableDepositAccount>(ParcelableDepositAccount::class.java.classLoader)!!)
                .toDomain()
        } else {
            null
        }
    }

    override fun DepositAccount?.write(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(if (this == null) 0 else 1)
        if (this == null) return

        this.toParcelable()?.let { parcel.writeParcelable(it, flags) }
    }

    fun DepositAccount.toParcelable(): ParcelableDepositAccount =
        ParcelableDepositAccount(
            welnemexId = welnemexId,
            name = name,
            rdcAccountType = rdcAccountType,
            status = status,
            accountId = accountId?.id,
        )

    /**
     * Rewraps the stored id string in AccountId; a null id stays null.
     */
    fun ParcelableDepositAccount.toDomain(): DepositAccount =
        DepositAccount(
            welnemexId = welnemexId,
            name = name,
            rdcAccountType = rdcAccountType,
            accountId = accountId?.let(::AccountId),
            status = status,
        )

    internal data class ParcelableDepositAccount(
        val welnemexId: String,
        val name: String,
        val rdcAccountType: DepositAccountType,
        val status: DepositAccountStatus,
        val accountId: String?,
    ) : Parcelable {
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(welnemexId)
            parcel.writeString(name)
            // Enums travel as their names and are restored with valueOf, which throws
            // IllegalArgumentException for a name that matches no constant.
            parcel.writeString(rdcAccountType.name)
            parcel.writeString(status.name)
            parcel.writeString(accountId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<ParcelableDepositAccount> {
                    // Reads the five strings in write order; the first four must be non-null or
                    // the !! throws, while the account id may be null.
                    override fun createFromParcel(parcel: Parcel) =
                        ParcelableDepositAccount(
                            welnemexId = parcel.readString()!!,
                            name = parcel.readString()!!,
                            rdcAccountType = DepositAccountType.valueOf(parcel.readString()!!),
                            status = DepositAccountStatus.valueOf(parcel.readString()!!),
                            accountId = parcel.readString(),
                        )

                    override fun newArray(size: Int) = arrayOfNulls<ParcelableDepositAccount?>(size)
                }
        }
    }
}
