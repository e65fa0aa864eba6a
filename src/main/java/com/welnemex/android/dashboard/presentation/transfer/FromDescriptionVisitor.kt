/*
 * Builds the "from" line of a transfer row by double dispatch on the transfer's frequency. Each
 * visit returns a function; applied to a DisplayTransfer, it formats a frequency-specific string
 * resource and combines it with the source account's name.
 */
package com.welnemex.android.dashboard.presentation.transfer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.dashboard.R
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.utils.DateFormatUtil

/**
 * Builds the second line of a transfer row: when the transfer runs next and the account it takes
 * the money from.
 */
object FromDescriptionVisitor : TransferFrequency.Visitor<(DisplayTransfer) -> StringProvider> {

    /**
     * A one-off transfer shows only a date, taken through nextDate, which falls back to the start
     * date.
     */
    override fun visit(frequency: TransferFrequency.Once): (DisplayTransfer) -> StringProvider = {
        R.string.transfer_once_from.asStringProvider(it.nextDate()) + it.fromAccount.name()
    }

    /**
     * Semi-monthly transfers show their two days, read from the frequency itself rather than from
     * a date on the transfer.
     */
    override fun visit(frequency: TransferFrequency.SemiMonthly): (DisplayTransfer) -> StringProvider = {
        R.string.transfer_semi_monthly_from.asStringProvider(frequency.dayOne, frequency.dayTwo) + it.fromAccount.name()
    }

    /**
     * The interval comes from the frequency, and the date comes from the transfer.
     */
    override fun visit(frequency: TransferFrequency.Weekly): (DisplayTransfer) -> StringProvider = {
        R.string.transfer_weekly_from.asStringProvider(frequency.interval, it.nextDate()) + it.fromAccount.name()
    }

    override fun visit(frequency: TransferFrequency.Monthly): (DisplayTransfer) -> StringProvider = {
        R.string.transfer_monthly_from.asStringProvider(frequency.interval, it.nextDate()) + it.fromAccount.name()
    }

    override fun visit(frequency: TransferFrequency.Unknown): (DisplayTransfer) -> StringProvider = {
        R.string.transfer_scheduled_from.asStringProvider(it.nextDate()) + it.fromAccount.name()
    }

    /**
     * Formats the next transfer date in UTC when one is present, and the start date otherwise. For
     * example, a transfer that has no next date left shows its start date.
     */
    private fun DisplayTransfer.nextDate(): String =
        DateFormatUtil.getSingleDateFormatUTC(transfer.nextTransferDate.orNull() ?: transfer.startDate)
}
