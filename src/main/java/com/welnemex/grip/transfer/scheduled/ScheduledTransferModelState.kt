/*
 * Holds the scheduled transfer screen's state and the frequency dialog's state. Both are immutable
 * and are replaced through copy by ScheduledTransferStateUpdates. The dialog state keeps the
 * frequencies offered and the two selected days, and derives the twice-a-month switch and the day
 * preview from them.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.grip.R
import com.welnemex.grip.util.DaysOfMonthUtil

data class ScheduledTransferModelState(
    override val progressMessage: StringProvider? = null,
    override val page: ScheduledTransferPage = ScheduledTransferPage.Configuration,
    override val frequencySelectionViewState: FrequencySelectionModelState? = null,
    override val dialogViewState: ConfirmationDialogViewState? = null,
    val availableTransferFrequencies: List<AvailableTransferFrequency> = AvailableTransferFrequency.values().toList(),
) : ScheduledTransferViewState

data class FrequencySelectionModelState(
    val displayFrequencies: List<DisplayFrequency>,
    override val screen: FrequencyScreen,
    override val selectedFrequency: DisplayFrequency?,
    override val firstDaySelectorDay: Int?,
    override val secondDaySelectorDay: Int?,
    val originalFirstSelectedDay: Int?,
    val originalSecondSelectedDay: Int?,
) : FrequencySelectionViewState {
    override val frequencies: List<DisplayFrequency> get() = displayFrequencies
    /**
     * True only for twice a month, the one choice that takes two days.
     */
    override val twiceAMonthOptions: Boolean get() = selectedFrequency == DisplayFrequency.TWICE_A_MONTH

    /** Shown once both days are picked, earlier day first. */
    override val dayPreviewText: StringProvider?
        get() {
            // Example: a first day of 20 and a second of 5 give [5, 20], so the 5th is named
            // first. With one day unset the list has one entry and there is no preview.
            val days = listOfNotNull(firstDaySelectorDay, secondDaySelectorDay).sorted()
            if (days.size < 2) return null
            return stringProviderForResource(
                R.string.twice_a_month_on_days,
                DaysOfMonthUtil.ordinal(days[0]),
                DaysOfMonthUtil.ordinal(days[1]),
            )
        }
}
