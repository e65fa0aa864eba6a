/*
 * Wraps an Android cursor over transfer rows and turns the current row into a Transfer, reading
 * each TransferTable column with the framework's cursor helpers. Nullable columns come back as
 * options. The account ids and the next transfer date stay optional in the model, while the
 * frequency parts are unwrapped to nulls for TransferFrequency.fromValues.
 */
package com.welnemex.android.database.transfer

import android.database.Cursor
import android.database.CursorWrapper
import arrow.core.None
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionInt
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transferaccount.model.TransferAccountId
import java.math.BigDecimal

/** A cursor over rows of [TransferTable]; the table keeps no memo, so a transfer reads without one. */
class TransferCursor private constructor(cursor: Cursor) : CursorWrapper(cursor) {

    companion object {
        /**
         * The constructor is private, so this is the only way to build one.
         */
        fun forTable(cursor: Cursor): TransferCursor = TransferCursor(cursor)
    }

    /**
     * Reads the row the cursor points at, so move the cursor first. The amount is stored as text
     * and parsed with BigDecimal, which keeps exact decimals and throws NumberFormatException on
     * text that is not a number. The transfer type decodes through toTransferType, so an unknown
     * code becomes NOT_RECOGNIZED_BY_CLIENT.
     */
    fun transfer(): Transfer = Transfer(
        id = TransferId(getString(TransferTable.WELNEMEX_ID)),
        fromTransferAccountId = getOptionString(TransferTable.FROM_TRANSFER_ACCOUNT_ID).map(::TransferAccountId),
        toTransferAccountId = getOptionString(TransferTable.TO_TRANSFER_ACCOUNT_ID).map(::TransferAccountId),
        amount = BigDecimal(getString(TransferTable.AMOUNT)),
        startDate = getLong(TransferTable.START_DATE),
        nextTransferDate = getOptionLong(TransferTable.NEXT_TRANSFER_DATE),
        frequency = TransferFrequency.fromValues(
            getString(TransferTable.FREQUENCY_UNIT),
            getOptionInt(TransferTable.FREQUENCY_DAY_ONE).orNull(),
            getOptionInt(TransferTable.FREQUENCY_DAY_TWO).orNull(),
            getOptionInt(TransferTable.FREQUENCY_INTERVAL).orNull()
        ),
        transferType = getInt(TransferTable.TRANSFER_TYPE).toTransferType(),
        active = getBoolean(TransferTable.ACTIVE),
        readOnly = getBoolean(TransferTable.READ_ONLY),
        canDelete = getBoolean(TransferTable.CAN_DELETE),
        memo = None
    )
}
