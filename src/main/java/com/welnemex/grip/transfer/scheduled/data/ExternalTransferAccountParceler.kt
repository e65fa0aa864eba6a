/*
 * Writes an ExternalTransferAccount to a Parcel field by field, and create rebuilds it by reading
 * the same fields back in exactly the same order. Both methods must therefore change together,
 * because one field out of place shifts every later read. Optional strings travel as nullable
 * strings, optional longs use -1 for absent, lists go through writeList, and type and status
 * values go through writeSerializable.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccountType
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import kotlinx.parcelize.Parceler

object ExternalTransferAccountParceler : Parceler<ExternalTransferAccount> {
  /**
   * The casts and !! calls assume the parcel came from write, which puts a non-null id, name and
   * masked number in those positions; a null there throws.
   */
  override fun create(parcel: Parcel): ExternalTransferAccount = ExternalTransferAccount(
    id = TransferAccountId(parcel.readString()!!),
    transferFromScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>,
    transferToScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>,
    transferTypes = parcel.readArrayList(null) as List<TransferType>,
    transferToAccounts = (parcel.readArrayList(null) as List<String>).map(::TransferAccountId),
    isTransferToAccount = parcel.readBool(),
    accountName = parcel.readString()!!,
    maskedAccountNumber = parcel.readString()!!,
    routingNumber = parcel.readString().toOption().map(::RoutingNumber),
    institutionName = parcel.readString().toOption(),
    routingNumberDisassociated = parcel.readBool(),
    externalTransferAccountType = parcel.readSerializable() as ExternalTransferAccountType,
    depositVerificationDate = parcel.readLong().takeIf { it != -1L }.toOption(),
    depositVerificationInitiationDate = parcel.readLong().takeIf { it != -1L }.toOption(),
    depositVerificationStatus = parcel.readSerializable() as DepositVerificationStatus,
    active = parcel.readBool(),
    syncStatus = parcel.readSerializable() as ExternalTransferAccountSyncStatus,
    syncTimestamp = parcel.readLong()
  )

  override fun ExternalTransferAccount.write(parcel: Parcel, flags: Int) {
    parcel.writeString(id.id)
    parcel.writeList(transferFromScheduleOptions)
    parcel.writeList(transferToScheduleOptions)
    parcel.writeList(transferTypes)
    // Ids are flattened to raw strings here, and create wraps each one back with
    // TransferAccountId.
    parcel.writeList(transferToAccounts.map { it.id })
    parcel.writeBool(isTransferToAccount)
    parcel.writeString(accountName)
    parcel.writeString(maskedAccountNumber)
    // An absent routing number or institution name is written as a null string, which create turns
    // back into None through toOption.
    parcel.writeString(routingNumber.orNull()?.value)
    parcel.writeString(institutionName.orNull())
    parcel.writeBool(routingNumberDisassociated)
    parcel.writeSerializable(externalTransferAccountType)
    // -1 stands for an absent date, and create maps a read value of -1 back to None.
    parcel.writeLong(depositVerificationDate.orNull() ?: -1)
    parcel.writeLong(depositVerificationInitiationDate.orNull() ?: -1)
    parcel.writeSerializable(depositVerificationStatus)
    parcel.writeBool(active)
    parcel.writeSerializable(syncStatus)
    // syncTimestamp is not optional, so it is written as is with no sentinel.
    parcel.writeLong(syncTimestamp)
  }
}
