/*
 * Opens the frequency picker on its list screen to edit a transfer with currentFrequency. The
 * frequency is converted to a DisplayFrequency, and the options are narrowed to those the state's
 * available frequencies allow. A fresh picker state is then built with empty day selectors.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferFrequency

class ShowFrequencySelectionListUpdate(
    private val currentFrequency: TransferFrequency,
) : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState {
        // A frequency that the converter maps to None cannot be edited, so this throws
        // IllegalArgumentException instead of returning a state.
        val selectedFrequency = when (
            val option = currentFrequency.accept(ScheduledTransferStateUpdates.displayFrequencyConverter)
        ) {
            is None -> throw IllegalArgumentException("Editing $currentFrequency is not supported")
            is Some -> option.value
        }
        // Each option depends on one available kind: ONCE needs ONCE, the weekly, two-week and
        // monthly options need INTERVAL, and TWICE_A_MONTH needs SEMI_MONTHLY. For example, with
        // only INTERVAL available the list is WEEKLY, EVERY_TWO_WEEKS, MONTHLY, in enum order.
        val displayFrequencies = DisplayFrequency.values()
            .filter {
                when (it) {
                    DisplayFrequency.ONCE ->
                        modelState.availableTransferFrequencies.contains(AvailableTransferFrequency.ONCE)
                    DisplayFrequency.WEEKLY,
                    DisplayFrequency.EVERY_TWO_WEEKS,
                    DisplayFrequency.MONTHLY,
                    -> modelState.availableTransferFrequencies.contains(AvailableTransferFrequency.INTERVAL)

                    DisplayFrequency.TWICE_A_MONTH ->
                        modelState.availableTransferFrequencies.contains(AvailableTransferFrequency.SEMI_MONTHLY)
                }
            }

        // If the current frequency is not among the shown options, nothing is preselected and the
        // original days stay null. The original days are set only for a SemiMonthly frequency, and
        // the day screen later seeds its selectors from them.
        return modelState.copy(
            frequencySelectionViewState = FrequencySelectionModelState(
                displayFrequencies = displayFrequencies,
                screen = FrequencyScreen.LIST,
                selectedFrequency = selectedFrequency.takeIf { it in displayFrequencies },
                firstDaySelectorDay = null,
                secondDaySelectorDay = null,
                originalFirstSelectedDay = (currentFrequency as? TransferFrequency.SemiMonthly)?.dayOne
                    .takeIf { selectedFrequency in displayFrequencies },
                originalSecondSelectedDay = (currentFrequency as? TransferFrequency.SemiMonthly)?.dayTwo
                    .takeIf { selectedFrequency in displayFrequencies },
            ),
        )
    }
}
