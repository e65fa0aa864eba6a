/*
 * Replaces the current page with a success page after a transfer is deleted. The page carries the
 * deleted title and an OK action.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.grip.R

class ShowDeleteSuccessUpdate(
    private val isRecurring: Boolean,
) : (ScheduledTransferModelState) -> ScheduledTransferModelState {
    override fun invoke(modelState: ScheduledTransferModelState): ScheduledTransferModelState {
        // The positional null clears the first declared property of the model state while the page
        // is switched.
        return modelState.copy(
            null,
            page = ScheduledTransferPage.Success(
                viewState = ScheduledTransferSuccessModelState(
                    title = stringProviderForResource(R.string.transfer_deleted),
                    primaryAction = stringProviderForResource(R.string.ok),
                    primaryMessage = if (isRecurring) {
                        // Only recurring transfers get the note that pending transfers are still
                        // processed; one-off deletions show no primary message.
                        stringProviderForResource(R.string.any_pending_still_processed_message)
                    } else null,
                    secondaryMessage = null,
                ),
            ),
        )
    }
}
