/*
 * Both variants carry the same five fields. Which subclass an item is decides its label and
 * whether PendingPaymentViewStateModel shows pay and decline buttons.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import com.welnemex.zelle.core.activity.model.ActivityId
import java.math.BigDecimal

/** Money waiting for the newly registered token: a payment to it, or a request sent to it. */
sealed class PendingActivityItem {
    abstract val activityId: ActivityId
    abstract val name: String
    abstract val amount: BigDecimal
    /**
     * date and note may be absent; a row hides the note view when note is null.
     */
    abstract val date: String?
    abstract val note: String?

    data class PendingPayment(
        override val activityId: ActivityId,
        override val name: String,
        override val amount: BigDecimal,
        override val date: String?,
        override val note: String?,
    ) : PendingActivityItem()

    data class PendingRequest(
        override val activityId: ActivityId,
        override val name: String,
        override val amount: BigDecimal,
        override val date: String?,
        override val note: String?,
    ) : PendingActivityItem()
}
