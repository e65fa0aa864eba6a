/*
 * Records a tap on a day in the twice-a-month picker. The currently selected days, at most two,
 * are passed to DaysOfMonthUtil together with the tapped day and a limit of 2. The result is then
 * written back into the two selectors.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.grip.util.DaysOfMonthUtil

class SelectTwiceAMonthDayUpdate(
    private val day: Int,
) : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState {
        val currentFirstDaySelected: Int? = modelState.frequencySelectionViewState?.firstDaySelectorDay
        val currentLastDaySelected: Int? = modelState.frequencySelectionViewState?.secondDaySelectorDay

        // listOfNotNull drops empty selectors, so with only the first day chosen the list has one
        // element, and with none it is empty.
        val currentDaysSelected = listOfNotNull(currentFirstDaySelected, currentLastDaySelected)

        val newDaysSelected = DaysOfMonthUtil
            .determineDaysOfMonth(
                currentDaysSelected,
                day,
                2,
            )

        // getOrNull leaves the second selector null when the result holds fewer than two days.
        // Without picker state, the ?. keeps the picker null.
        return modelState.copy(frequencySelectionViewState = modelState
            .frequencySelectionViewState?.copy(
                firstDaySelectorDay = newDaysSelected.getOrNull(0),
                secondDaySelectorDay = newDaysSelected.getOrNull(1),
            )
        )
    }
}
