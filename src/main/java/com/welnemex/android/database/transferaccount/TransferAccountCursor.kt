/*
 * Turns the current row of a cursor over transfer account rows into a TransferAccount model.
 * forTable wraps a plain Cursor, and transferAccount first reads the columns every kind of account
 * has, then picks the model class from the TYPE column and reads only that kind's extra columns.
 * Nothing is cached, so the caller moves the cursor to a row before reading the property, and each
 * read reflects whatever row is current.
 */
package com.welnemex.android.database.transferaccount

import android.database.Cursor
import android.database.CursorWrapper
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getList
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.transfer.toDepositVerificationStatus
import com.welnemex.android.database.transfer.toExternalTransferAccountType
import com.welnemex.android.database.transfer.toTransferAccountType
import com.welnemex.android.database.transfer.toTransferScheduleOption
import com.welnemex.android.database.transfer.toTransferType
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import java.math.BigDecimal

/** A cursor over rows of [TransferAccountTable]; the row's type column says which kind of account it holds. */
class TransferAccountCursor private constructor(cursor: Cursor) : CursorWrapper(cursor) {

    companion object {
        /**
         * The constructor is private, so this is the only way to build one; it does not check
         * which columns the cursor holds.
         */
        fun forTable(cursor: Cursor): TransferAccountCursor = TransferAccountCursor(cursor)
    }

    /**
     * Each access reads the current row again and builds a new object, so reading it after
     * moveToNext gives the next row's account.
     */
    val transferAccount: TransferAccount
        get() {
            val id = TransferAccountId(getString(TransferAccountTable.WELNEMEX_ID))
            // Each stored element is turned into an Int and then into a schedule option; the TO
            // list and the transfer types below are converted the same way.
            val fromScheduleOptions = getList(TransferAccountTable.FROM_SCHEDULE_OPTIONS) { it.toInt().toTransferScheduleOption() }
            val toScheduleOptions = getList(TransferAccountTable.TO_SCHEDULE_OPTIONS) { it.toInt().toTransferScheduleOption() }
            val transferTypes = getList(TransferAccountTable.TRANSFER_TYPES) { it.toInt().toTransferType() }
            // Unlike the lists above, each element becomes a TransferAccountId directly, with no
            // number conversion.
            val transferToAccounts = getList(TransferAccountTable.TRANSFER_TO_ACCOUNTS, ::TransferAccountId)
            val isTransferToAccount = getBoolean(TransferAccountTable.IS_TRANSFER_TO_ACCOUNT)
            // The when has no else branch, so it compiles only while every TransferAccountType
            // value has a case; adding a value to that enum means adding a branch here.
            return when (getInt(TransferAccountTable.TYPE).toTransferAccountType()) {
                // ACCOUNT_ID is read as a required string, while the holder name may be absent.
                TransferAccountType.LINKED_ACCOUNT -> LinkedTransferAccount(
                    id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, isTransferToAccount,
                    accountId = AccountId(getString(TransferAccountTable.ACCOUNT_ID)),
                    accountHolderName = getOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME),
                )
                // Name, holder name and balance are optional; a balance string that is present
                // goes through BigDecimal's string constructor, so "12.50" becomes 12.50 and text
                // that is not a number throws NumberFormatException.
                TransferAccountType.TRANSFER_ONLY_ACCOUNT -> TransferOnlyAccount(
                    id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, isTransferToAccount,
                    accountName = getOptionString(TransferAccountTable.ACCOUNT_NAME),
                    accountHolderName = getOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME),
                    maskedAccountNumber = getString(TransferAccountTable.MASKED_ACCOUNT_NUMBER),
                    balance = getOptionString(TransferAccountTable.BALANCE).map(::BigDecimal),
                )
                // The name and masked number are required here, while routing number, institution
                // name and both verification dates are optional. The SYNC_STATUS code is looked up
                // in SqliteTransferAccountDao.pendingStatusMapping, and any code missing from that
                // map becomes NONE.
                TransferAccountType.EXTERNAL_ACCOUNT -> ExternalTransferAccount(
                    id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, isTransferToAccount,
                    accountName = getString(TransferAccountTable.ACCOUNT_NAME),
                    maskedAccountNumber = getString(TransferAccountTable.MASKED_ACCOUNT_NUMBER),
                    routingNumber = getOptionString(TransferAccountTable.ROUTING_NUMBER).map(::RoutingNumber),
                    institutionName = getOptionString(TransferAccountTable.INSTITUTION_NAME),
                    routingNumberDisassociated = getBoolean(TransferAccountTable.ROUTING_NUMBER_DISASSOCIATED),
                    externalTransferAccountType =
                        getInt(TransferAccountTable.EXTERNAL_TRANSFER_ACCOUNT_TYPE).toExternalTransferAccountType(),
                    depositVerificationDate = getOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_DATE),
                    depositVerificationInitiationDate = getOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_INITIATION_DATE),
                    depositVerificationStatus = getInt(TransferAccountTable.DEPOSIT_VERIFICATION_STATUS).toDepositVerificationStatus(),
                    active = getBoolean(TransferAccountTable.ACTIVE),
                    syncStatus = SqliteTransferAccountDao.pendingStatusMapping[getInt(TransferAccountTable.SYNC_STATUS)]
                        ?: ExternalTransferAccountSyncStatus.NONE,
                    syncTimestamp = getLong(TransferAccountTable.SYNC_TIMESTAMP),
                )
                // Only the shared fields are kept, so any type-specific columns in the row are
                // ignored.
                TransferAccountType.UNRECOGNIZED_ACCOUNT -> UnrecognizedTransferAccount(
                    id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, isTransferToAccount,
                )
            }
        }
}
