/*
 * Builds the recycler models for the delivery option list from PaymentDeliveryOptionsData. The
 * list is an optional "send now" header, one row per rush option choice, a "send later" header and
 * a schedule-a-date row. Each row's selected flag comes from comparing the data's selectedOption.
 * Each id joins a domain constant with a key for that row. Row clicks go to the two listener
 * lambdas given to the constructor.
 */
package com.welnemex.grip.payment.process.startdate

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.PaymentUtil
import com.welnemex.grip.widget.PaymentOptionHeaderRecyclerHolder
import com.welnemex.grip.widget.PaymentOptionHeaderRecyclerModel
import org.joda.time.LocalDate

class PaymentDeliveryOptionsSelectionController(
    val rushOptionSelectedListener: (choice: RushOptionChoice) -> Unit,
    val scheduleADateClickListener: () -> Unit
) : RecyclerController() {

    /**
     * Starts as null and is set through RebuildProperty. createModels reads it each time it runs.
     */
    var data: PaymentDeliveryOptionsData? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // A local copy lets the compiler smart-cast and gives one snapshot for the whole build.
        val viewData = data
        // Null data or null options give an empty list, so no rows appear.
        if (viewData?.availableDeliveryOptions == null) { return emptyList() }
        // Exhaustive when over DateModel: PROCESSING_DATE adds the "send now" header, while
        // DUE_DATE lists the options with no header above them.
        val headerModel = when(viewData.availableDeliveryOptions.dateModel) {
            DateModel.PROCESSING_DATE -> listOf(createOptionHeader(R.string.send_now))
            DateModel.DUE_DATE -> emptyList()
        }
        val scheduleDateHeader = listOf(createOptionHeader(R.string.send_later))
        val optionModels = viewData.availableDeliveryOptions.rushOptionChoices
            .sortedByDescending {
                it.estimatedArrivalDate
            }
            .map {
                createPaymentRushOptionRecyclerModel(
                    it,
                    viewData.selectedOption == StartDateOption.OneTimeDeliveryOption(it)
                )
            }

        val scheduledDateModel = createPaymentScheduleADateRecyclerModel(
            viewData.selectedOption is StartDateOption.ExactDate
        )
        // Order is header, options, "send later" header, schedule row. DUE_DATE with two choices
        // gives four models.
        return headerModel + optionModels + scheduleDateHeader + scheduledDateModel
    }

    private fun createPaymentScheduleADateRecyclerModel(
        isSelected: Boolean
    ): RecyclerModel<PaymentScheduleADateRecyclerHolder> =
        PaymentScheduleADateRecyclerModel(scheduleADateClickListener, isSelected)
            .id(SCHEDULE_A_DATE_DOMAIN)

    private fun createOptionHeader(@StringRes headerText: Int): RecyclerModel<PaymentOptionHeaderRecyclerHolder> =
        PaymentOptionHeaderRecyclerModel(headerText)
            .id(HEADER_DOMAIN, headerText.toLong())

    private fun createPaymentRushOptionRecyclerModel(
        rushOptionChoice: RushOptionChoice,
        isSelected: Boolean
    ): RecyclerModel<PaymentRushOptionRecyclerHolder> {
        val rushArrivalDate = createPaymentDate(rushOptionChoice.estimatedArrivalDate)
        val rushName = PaymentUtil.createPaymentDeliveryOptionInfo(
            rushOptionChoice.fee,
            rushOptionChoice.paymentMethod
        )
        val formattedDeliveryOption = PaymentFormatting.createFormattedDeliveryMethod(rushOptionChoice.rushOption)
        return PaymentRushOptionRecyclerModel(
            formattedDeliveryOption,
            rushArrivalDate,
            rushName,
            rushOptionChoice,
            rushOptionSelectedListener,
            isSelected
        ).id(RUSH_OPTION_DOMAIN, rushOptionChoice.rushOption.toString())
    }

    /**
     * Puts the formatted arrival date into the arrives_date string resource.
     */
    private fun createPaymentDate(date: LocalDate): StringProvider =
        StringProvider.stringProviderForResource(R.string.arrives_date, DateFormatUtil.getSingleDateFormat(date))

    companion object {

        private const val HEADER_DOMAIN = "header_domain"
        private const val RUSH_OPTION_DOMAIN = "rush_option_domain"
        private const val SCHEDULE_A_DATE_DOMAIN = "schedule_a_payment_domain"
    }
}
