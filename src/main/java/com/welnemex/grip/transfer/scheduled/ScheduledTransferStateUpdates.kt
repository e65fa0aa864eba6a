/*
 * Maps between stored transfer frequencies and the frequency dialog's choices. It also builds the
 * texts that describe a schedule and returns state-to-state functions for the scheduled transfer
 * screen. The two conversions are not inverses. Every choice except twice a month maps to a
 * frequency and back, while frequencies such as Weekly(3) or Monthly(2) have no choice at all.
 * Showing a dialog or a page also ends any progress message.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.DaysOfMonthUtil
import java.util.Date

/** The changes of [ScheduledTransferModelState] that the view model makes. */
object ScheduledTransferStateUpdates {

    /** The frequency dialog's choice for a frequency, or none for one it can't show. */
    val displayFrequencyConverter = object : TransferFrequency.Visitor<Option<DisplayFrequency>> {
        override fun visit(frequency: TransferFrequency.Once) = DisplayFrequency.ONCE.some()
        override fun visit(frequency: TransferFrequency.SemiMonthly) = DisplayFrequency.TWICE_A_MONTH.some()
        // Only intervals 1 and 2 are choices; Weekly(3) falls to none.
        override fun visit(frequency: TransferFrequency.Weekly) = when (frequency.interval) {
            1 -> DisplayFrequency.WEEKLY.some()
            2 -> DisplayFrequency.EVERY_TWO_WEEKS.some()
            else -> none()
        }
        // Monthly(2) gives none, as no choice stands for every two months.
        override fun visit(frequency: TransferFrequency.Monthly) =
            if (frequency.interval == 1) DisplayFrequency.MONTHLY.some() else none()
        // A frequency of unknown unit has no choice.
        override fun visit(frequency: TransferFrequency.Unknown) = none<DisplayFrequency>()
    }

    /** The frequency a dialog choice stands for; twice a month needs its days. */
    fun DisplayFrequency.toTransferFrequency(): TransferFrequency? = when (this) {
        DisplayFrequency.ONCE -> TransferFrequency.Once()
        DisplayFrequency.WEEKLY -> TransferFrequency.Weekly(1)
        DisplayFrequency.EVERY_TWO_WEEKS -> TransferFrequency.Weekly(2)
        DisplayFrequency.MONTHLY -> TransferFrequency.Monthly(1)
        // Twice a month needs two days that the choice alone does not carry. So null is returned,
        // and SemiMonthly has to be made from the selected days.
        DisplayFrequency.TWICE_A_MONTH -> null
    }

    /**
     * Closes the frequency dialog by dropping its state.
     */
    fun dismissFrequencySelection(): (ScheduledTransferModelState) -> ScheduledTransferModelState =
        { it.copy(frequencySelectionViewState = null) }

    /**
     * Passing null hides the progress; showDialog and showPage also clear it.
     */
    fun showProgress(message: StringProvider?): (ScheduledTransferModelState) -> ScheduledTransferModelState =
        { it.copy(progressMessage = message) }

    fun showDialog(dialog: ConfirmationDialogViewState?): (ScheduledTransferModelState) -> ScheduledTransferModelState =
        { it.copy(progressMessage = null, dialogViewState = dialog) }

    fun showPage(page: ScheduledTransferPage): (ScheduledTransferModelState) -> ScheduledTransferModelState =
        { it.copy(progressMessage = null, page = page) }

    /** "Your transfer repeats ...; the next one is on ..." for a recurring transfer. */
    fun buildRecurringPrimaryMessage(nextTransferDate: Option<Date>, frequency: TransferFrequency): StringProvider {
        val schedule = scheduleDescription(frequency)
        // fold takes the empty case first. With no next date the message names only the schedule;
        // otherwise it adds the date, formatted in UTC.
        return nextTransferDate.fold(
            { stringProviderForResource(R.string.recurring_transfer_scheduled_message, schedule) },
            { stringProviderForResource(R.string.recurring_transfer_scheduled_next_message, schedule, DateFormatUtil.getSingleDateFormatUTC(it)) },
        )
    }

    /** How often a transfer repeats: "weekly", "on the 1st and 15th of each month", ... */
    fun scheduleDescription(frequency: TransferFrequency): StringProvider =
        frequency.accept(object : TransferFrequency.Visitor<StringProvider> {
            override fun visit(frequency: TransferFrequency.Once) = stringProviderForResource(R.string.once)
            override fun visit(frequency: TransferFrequency.SemiMonthly) = stringProviderForResource(
                R.string.twice_a_month_on_days,
                DaysOfMonthUtil.ordinal(frequency.dayOne),
                DaysOfMonthUtil.ordinal(frequency.dayTwo),
            )
            // Example: Weekly(1) reads weekly, and Weekly(3) fills every_n_weeks with 3.
            override fun visit(frequency: TransferFrequency.Weekly) =
                if (frequency.interval == 1) stringProviderForResource(R.string.weekly)
                else stringProviderForResource(R.string.every_n_weeks, frequency.interval)
            override fun visit(frequency: TransferFrequency.Monthly) =
                if (frequency.interval == 1) stringProviderForResource(R.string.monthly)
                else stringProviderForResource(R.string.every_n_months, frequency.interval)
            // An unknown frequency shows its raw unit text rather than a string resource.
            override fun visit(frequency: TransferFrequency.Unknown) = StringProvider.stringProviderForString(frequency.unit)
        })
}
