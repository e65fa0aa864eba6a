/*
 * Describes what a recurring payment's details screen renders; every text is a string provider
 * that the view resolves.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.FuturePaymentId

/** A recurring payment: its header, detail rows and upcoming payments. */
interface RecurringPaymentDetailsViewState {
    val editEnabled: Boolean
    val payeeName: StringProvider?
    val amount: StringProvider?
    val method: StringProvider?
    val details: List<RenderablePaymentDetailItem>
    /**
     * Each upcoming payment carries its id, so a tapped row can report which one it was.
     */
    val futurePayments: List<RenderableFuturePaymentItem>
    val futurePaymentsDisclaimer: StringProvider?
    val conversationsEnabled: Boolean

    interface RenderablePaymentDetailItem {
        val label: StringProvider
        val value: StringProvider
    }

    interface RenderableFuturePaymentItem {
        val futurePaymentId: FuturePaymentId
        val date: StringProvider
        val amount: StringProvider
        /**
         * This is a theme attribute, not a color; the item model resolves it against the row's
         * context.
         */
        @get:AttrRes
        val textColorRes: Int
    }
}
