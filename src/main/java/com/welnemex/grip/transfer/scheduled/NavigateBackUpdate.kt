/*
 * Handles back navigation inside the frequency picker. With no picker open, the state is returned
 * unchanged. From the list screen, the picker is dismissed through the shared
 * dismissFrequencySelection update. From the month-day screen, it returns to the list.
 */
package com.welnemex.grip.transfer.scheduled

object NavigateBackUpdate : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState =
        when (modelState.frequencySelectionViewState?.screen) {
            null -> modelState
            FrequencyScreen.LIST -> ScheduledTransferStateUpdates
                .dismissFrequencySelection()(modelState)
            // Both day selectors are cleared so that reopening the day screen starts again from
            // the original days.
            FrequencyScreen.MONTH_DAY_SELECTION -> modelState
                .copy(
                    frequencySelectionViewState = modelState
                        .frequencySelectionViewState?.copy(
                            screen = FrequencyScreen.LIST,
                            firstDaySelectorDay = null,
                            secondDaySelectorDay = null,
                        )
                )
        }
}
