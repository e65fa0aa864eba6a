package com.welnemex.grip.transfer.scheduled.list

import android.content.Context
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.ScheduledTransferStateUpdates

/**
 * The "from" line of a scheduled transfer row: the account and the day of a one-time transfer, or
 * the account, how often it repeats and the next day of a recurring one.
 */
class FromDescriptionVisitor : TransferFrequency.Visitor<(Context, ScheduledTransferListData) -> String> {

    override fun visit(frequency: TransferFrequency.Once): (Context, ScheduledTransferListData) -> String = { context, data ->
        context.getString(
            R.string.transfer_from_on_date,
            data.fromAccountName.provideString(context),
            DateFormatUtil.getSingleDateFormatUTC(data.transfer.startDate),
        )
    }

    override fun visit(frequency: TransferFrequency.SemiMonthly) = recurring(frequency)

    override fun visit(frequency: TransferFrequency.Weekly) = recurring(frequency)

    override fun visit(frequency: TransferFrequency.Monthly) = recurring(frequency)

    override fun visit(frequency: TransferFrequency.Unknown) = recurring(frequency)

    private fun recurring(frequency: TransferFrequency): (Context, ScheduledTransferListData) -> String = { context, data ->
        context.getString(
            R.string.transfer_from_repeating,
            data.fromAccountName.provideString(context),
            ScheduledTransferStateUpdates.scheduleDescription(frequency).provideString(context),
            DateFormatUtil.getSingleDateFormatUTC(data.transfer.nextTransferDate.orNull() ?: data.transfer.startDate),
        )
    }
}
