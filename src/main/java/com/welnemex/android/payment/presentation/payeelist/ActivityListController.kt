/*
 * Turns a PaymentsLandingViewState into rows for the payments activity list. While state is null
 * it shows one loading row. Otherwise it shows an optional header, then one card-styled row per
 * payment, or a single placeholder row. The state property is delegated to RebuildProperty and
 * starts at null. Click callbacks from the constructor are passed on to the row models unchanged.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.content.Context
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import com.welnemex.android.payment.presentation.payeedetails.accountNumber
import com.welnemex.android.payment.presentation.payeedetails.datePaidInfo
import com.welnemex.android.payment.presentation.payeedetails.displayName
import com.welnemex.android.payment.presentation.payeedetails.icon
import com.welnemex.android.payment.presentation.payeedetails.status

class ActivityListController(
    private val context: Context,
    private val paymentClickListener: (PaymentId) -> Unit,
    private val makeAPaymentClickListener: () -> Unit,
    private val addAPayeeClickListener: () -> Unit,
) : RecyclerController() {

    var state: PaymentsLandingViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Copying the property into a local lets the null check smart-cast it, and each build
        // reads one snapshot.
        val state = state
        if (state == null) {
            return listOf(SingleViewEpoxyModel(R.layout.row_activity_list_loading).id(LOADING))
        } else {
            // takeIf yields null when there are no payees, so the header row is left out.
            val header =
                ActivityListHeaderRecyclerModel(makeAPaymentClickListener).id(HEADER).takeIf {
                    state.hasPayees
                }
            val activity = state.activity
            // The index decides each row's card section and divider, so the rows keep the order of
            // state.activity.
            val activityRows =
                activity.mapIndexed { index, payment ->
                    payment.toRecyclerModel(
                        isFirstElement = index == 0,
                        isLastElement = index == activity.lastIndex,
                    )
                }
            // Without activity, a single placeholder row replaces the list
            val rows =
                if (activityRows.isEmpty()) {
                    // With payees, the plain empty layout is used. Without payees, the add-a-payee
                    // prompt is used instead. Its listener is null unless addPayeeEnabled.
                    val recyclerModel =
                        if (state.hasPayees) {
                            SingleViewEpoxyModel(R.layout.row_activity_list_empty)
                        } else {
                            EmptyPayeeListRecyclerModel(
                                messageRes = R.string.no_recent_activity,
                                addAPayeeClickListener = addAPayeeClickListener.takeIf {
                                    state.addPayeeEnabled
                                }
                            )
                        }.id(EMPTY)

                    listOf(recyclerModel)
                } else {
                    activityRows
                }

            // listOfNotNull drops a missing header, so the header, when present, is always first.
            return listOfNotNull(header) + rows
        }
    }

    /**
     * Maps one payment to a card row. For three payments, the sections are TOP, MIDDLE and BOTTOM,
     * and only the first two show a divider. A single payment gets TOP, because isFirstElement is
     * checked first, and it has no divider.
     */
    private fun DisplayPayment.toRecyclerModel(
        isFirstElement: Boolean,
        isLastElement: Boolean,
    ): RecyclerModel<*> =
        ActivityRecyclerModel(
                payeeName = displayName(),
                icon = icon(),
                lastPaymentDate = datePaidInfo(context),
                accountNumber = accountNumber(),
                status = status(),
                cardSection =
                        when {
                            isFirstElement -> CardBackground.Section.TOP
                            isLastElement -> CardBackground.Section.BOTTOM
                            else -> CardBackground.Section.MIDDLE
                        },
                showDivider = !isLastElement,
                paymentId = payment.id,
                paymentClickListener = paymentClickListener,
                amount = DecimalFormatUtil.getCurrencyFormatter().format(payment.amount),
            )
            .id(payment.id.id)

    /**
     * Fixed ids for the non-payment rows. Payment rows use their payment id instead.
     */
    companion object {
        private const val EMPTY = "EMPTY"
        private const val HEADER = "HEADER"
        private const val LOADING = "LOADING"
    }
}
