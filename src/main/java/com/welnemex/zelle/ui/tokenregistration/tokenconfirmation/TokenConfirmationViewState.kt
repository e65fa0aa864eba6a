/*
 * What the confirmation screen draws: a progress text while loading, the message, token and
 * disclaimer texts, an optional dialog, and the pending items with counts of requests and
 * payments.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem

interface TokenConfirmationViewState {
    val progressMessage: StringProvider?
    val message: StringProvider
    val tokenText: StringProvider
    val disclaimer: StringProvider
    val dialogState: ConfirmationDialogViewState?
    val pendingActivityViewStates: List<PendingActivityItem>
    val pendingRequestsCount: Int
    val pendingPaymentsCount: Int
}
