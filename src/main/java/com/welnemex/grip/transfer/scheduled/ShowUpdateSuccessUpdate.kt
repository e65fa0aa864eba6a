/*
 * Builds the success page shown after a transfer edit, choosing its messages by comparing the old
 * and new transfers. When both exist with the same start date and frequency, the first branch is
 * used, which shows the pending-still-processed note. Otherwise, the messages describe the new
 * schedule. isExternal swaps in the external-transfer message.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import java.util.Date

class ShowUpdateSuccessUpdate(
    private val oldTransfer: Transfer?,
    private val newTransfer: Transfer,
    private val isExternal: Boolean,
) : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState {
        // A null oldTransfer always leads to the schedule branch. An edit that changes neither
        // start date nor frequency leads to the first branch.
        val singlePayment = oldTransfer != null && oldTransfer.startDate == newTransfer.startDate &&
            oldTransfer.frequency == newTransfer.frequency
        // The positional null clears the first declared property of the model state.
        return modelState.copy(
            null,
            page = ScheduledTransferPage.Success(
                viewState = if (singlePayment) {
                    ScheduledTransferSuccessModelState(
                        title = stringProviderForResource(R.string.transfer_updated),
                        primaryAction = stringProviderForResource(R.string.ok),
                        primaryMessage = stringProviderForResource(R.string.any_pending_still_processed_message),
                        secondaryMessage = if (isExternal) {
                            stringProviderForResource(R.string.edit_recurring_external_transfer_success_message)
                        } else {
                            null
                        },
                    )
                } else {
                    ScheduledTransferSuccessModelState(
                        title = stringProviderForResource(R.string.transfer_updated),
                        primaryAction = stringProviderForResource(R.string.ok),
                        primaryMessage = if (newTransfer.frequency.isRecurring) {
                            // For a recurring frequency, the message is built from the frequency
                            // and the optional next transfer date, wrapped as a Date of that many
                            // epoch milliseconds; an absent date stays None.
                            ScheduledTransferStateUpdates.buildRecurringPrimaryMessage(
                                Option.fromNullable(newTransfer.nextTransferDate.orNull()).map { Date(it) },
                                newTransfer.frequency,
                            )
                        } else {
                            // A non-recurring transfer gets the scheduled message with its start
                            // date formatted in UTC.
                            stringProviderForResource(
                                R.string.future_transfer_scheduled_message,
                                DateFormatUtil.getSingleDateFormatUTC(newTransfer.startDate)
                            )
                        },
                        secondaryMessage = stringProviderForResource(
                            if (isExternal) {
                                R.string.edit_recurring_external_transfer_success_message
                            } else {
                                R.string.any_pending_still_processed_message
                            },
                        ),
                    )
                },
            ),
        )
    }
}
