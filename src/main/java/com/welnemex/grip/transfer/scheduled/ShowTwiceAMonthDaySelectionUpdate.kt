/*
 * Moves the picker to the month-day screen and seeds both day selectors from the days recorded
 * when the list opened. Without picker state, the picker stays null.
 */
package com.welnemex.grip.transfer.scheduled

object ShowTwiceAMonthDaySelectionUpdate : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    /**
     * The originals are null unless the edited transfer was semi-monthly, so in that case the
     * selectors start empty.
     */
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState {
        // each selector starts from the original selections
        return modelState.copy(
            frequencySelectionViewState = modelState
                .frequencySelectionViewState?.copy(
                    screen = FrequencyScreen.MONTH_DAY_SELECTION,
                    firstDaySelectorDay = modelState.frequencySelectionViewState?.originalFirstSelectedDay,
                    secondDaySelectorDay = modelState.frequencySelectionViewState?.originalSecondSelectedDay,
                ),
        )
    }
}
