/*
 * Marks twice a month as the selected frequency in the open picker, leaving the screen and days
 * unchanged; without picker state, nothing changes.
 */
package com.welnemex.grip.transfer.scheduled

object ShowTwiceAMonthOptionsUpdate : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState {
        return modelState.copy(
            frequencySelectionViewState = modelState.frequencySelectionViewState
                ?.copy(
                    selectedFrequency = DisplayFrequency.TWICE_A_MONTH,
                ),
        )
    }
}
