/*
 * Binds the dashboard payments card from a view state and a sync status, showing either tally
 * counters or a payment list depending on the configured card size. createNewHolder gives the
 * holder the row click listener, and on LARGE cards bind passes the payments to the holder's
 * controller. The menu, make-a-payment, more-payments and tally listeners are set again on every
 * bind. The more-payments button and both tallies call the same listener.
 */
package com.welnemex.android.dashboard.presentation.payment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardPaymentBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.sync.model.SyncStatus

data class PaymentsDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.Payments,
    val morePaymentsClickListener: () -> Unit,
    val paymentsMenuClickListener: (DashboardCardViewState) -> Unit,
    val paymentClickListener: (PaymentId) -> Unit,
    val makeAPaymentClickListener: () -> Unit,
) :
    CustomViewBindingRecyclerModel<CardPaymentBinding, PaymentsDashboardCardHolder>(CardPaymentBinding::inflate) {
    override fun bind(holder: PaymentsDashboardCardHolder) {
        super.bind(holder)
        holder.views.run {
            paymentsCardTitle.text = viewState.config.card.title
            // The spinner shows only while the sync status is RUNNING and is hidden for any other
            // status.
            progressBar.isVisible = syncStatus == SyncStatus.RUNNING
            // The menu listener receives the whole view state rather than only the card config.
            paymentsMenu.setOnClickListener { paymentsMenuClickListener(viewState) }
            makeAPayment.setOnClickListener { makeAPaymentClickListener() }
            morePayments.setOnClickListener { morePaymentsClickListener() }
            scheduledTally.setOnClickListener { morePaymentsClickListener() }
            sentTally.setOnClickListener { morePaymentsClickListener() }
            // Each branch sets the visibility of the list, the tally section and the more-payments
            // button, so a holder switching between sizes never shows both layouts.
            when (viewState.config.size) {
                DashboardCardSize.SMALL -> {
                    paymentsList.isGone = true
                    morePayments.isGone = true
                    tallySection.isVisible = true
                    scheduledTally.renderSingle(TallyCounterView.TallyTheme.PRIMARY, R.drawable.icon_clock_24, R.string.payments_overview_scheduled, viewState.scheduledPaymentCount)
                    sentTally.renderSingle(TallyCounterView.TallyTheme.SECONDARY, R.drawable.icon_checkmark_24, R.string.payments_overview_sent, viewState.sentPaymentCount)
                }
                DashboardCardSize.LARGE -> {
                    paymentsList.isVisible = true
                    tallySection.isGone = true
                    // The more-payments button appears only when at least one payment is listed.
                    morePayments.isGone = viewState.payments.isEmpty()
                    // Rows come from the holder's controller, whose adapter backs paymentsList;
                    // the SMALL branch leaves the controller's last payments as they were.
                    holder.controller.payments = viewState.payments
                }
            }
        }
    }

    /**
     * The row click listener is fixed when the holder is created, unlike the other listeners,
     * which bind sets again each time.
     */
    override fun createNewHolder(): PaymentsDashboardCardHolder {
        return PaymentsDashboardCardHolder(paymentClickListener)
    }
}
