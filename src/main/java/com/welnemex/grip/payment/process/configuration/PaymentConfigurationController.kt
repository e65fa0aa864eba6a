/*
 * Turns one PaymentConfigurationViewState into the ordered list of rows for the payment
 * configuration screen. The data property is the only input, and createModels reads it on every
 * build. The from-account row, the amount row and the submit row are always present. Each optional
 * section adds a divider followed by its row, and the disclaimers have no divider. Every model
 * gets a fixed string id from the companion keys, so a section keeps the same id from one build to
 * the next, and a null state builds an empty list.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.payment.PaymentDetailsDisclaimerRecyclerHolder
import com.welnemex.grip.payment.PaymentDetailsDisclaimerRecyclerModel
import com.welnemex.grip.payment.PaymentServiceFeeDisclaimerRecyclerHolder
import com.welnemex.grip.payment.PaymentServiceFeeDisclaimerRecyclerModel

/**
 * Each constructor listener is handed unchanged to the row it drives, so the controller only
 * routes events and keeps no state besides data.
 */
class PaymentConfigurationController(
    val amountChangeListener: (String) -> Unit,
    val fromAccountClickListener: () -> Unit,
    val frequencyClickListener: () -> Unit,
    val dateClickListener: () -> Unit,
    val endClickListener: () -> Unit,
    val moreOptionsClickListener: () -> Unit,
    val notesClickListener: () -> Unit,
    val submitClickListener: () -> Unit,
) : RecyclerController() {

    /**
     * Stays null until the first state is assigned, and while it is null the list is empty.
     */
    var data: PaymentConfigurationViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // The return inside also leaves createModels with the built list, so the final emptyList
        // is reached only when data is null.
        data?.also { data ->
            return buildList {
                add(fromAccountModel(
                    accountNameText = data.accountNameText,
                    isAccountSelectionDisabled = data.showAccountAsDisabled,
                    accountNumber = data.accountNumber,
                    clickListener = fromAccountClickListener))
                // This divider is always added and is keyed by the amount section it sits above,
                // like every other divider.
                add(dividerModel(DOMAIN_AMOUNT))
                add(amountModel(
                    formattedAmount = data.formattedAmount,
                    textListener = amountChangeListener))

                // Each enabled flag adds a divider and a row. For example, with only frequency and
                // notes enabled and both disclaimers null, the list is account, divider, amount,
                // divider, frequency, divider, notes, submit, which is eight models.
                if (data.showFrequencyOption) {
                    add(dividerModel(DOMAIN_FREQUENCY))
                    add(frequencyModel(
                        frequency = data.frequencyPrimaryText,
                        frequencyDetails = data.frequencyDetails,
                        frequencyClickListener = frequencyClickListener,
                        showFrequencyAsDisabled = data.showFrequencyAsDisabled))
                }
                if (data.showDateOption) {
                    add(dividerModel(DOMAIN_DATE))
                    add(dateModel(
                        date = data.date,
                        dateDetails = data.dateDetails,
                        dateLabel = data.dateLabel,
                        clickListener = dateClickListener))
                }
                if (data.showEndOnOption) {
                    add(dividerModel(DOMAIN_ENDS_ON))
                    add(paymentEndsModel(
                        paymentEndsOn = data.endsOn,
                        clickListener = endClickListener))
                }
                if (data.showNoteOption) {
                    add(dividerModel(DOMAIN_NOTES))
                    add(notesModel(
                        notesPrimaryText = data.notesPrimaryText,
                        notesSecondaryText = data.notesSecondaryText,
                        clickListener = notesClickListener))
                }
                if (data.showOptionsButton) {
                    add(dividerModel(DOMAIN_OPTIONS))
                    add(optionsModel(
                        label = data.optionsLabel,
                        clickListener = moreOptionsClickListener))
                }
                // The service fee disclaimer is added only when present, with no divider, and it
                // sits directly above the submit button.
                data.serviceFeeDisclaimer?.also {
                    add(serviceFeeDisclaimerModel(it))
                }
                // Submit is always added; the state only decides whether it is enabled and what
                // its label says.
                add(submissionModel(
                    buttonText = data.submissionButtonText,
                    enabled = data.submissionEnabled,
                    clickListener = submitClickListener
                ))
                // When present, the payment details disclaimer is the last row, below the submit
                // button.
                data.paymentDetailsDisclaimer?.also {
                    add(paymentDetailsDisclaimerModel(it))
                }
            }
        }
        return emptyList()
    }

    private fun fromAccountModel(
        accountNameText: StringProvider,
        isAccountSelectionDisabled: Boolean,
        accountNumber: StringProvider,
        clickListener: () -> Unit
    ) =
        FromAccountRecyclerModel(accountNameText, isAccountSelectionDisabled, accountNumber, clickListener)
            .id(DOMAIN_FROM_ACCOUNT)

    private fun amountModel(
        formattedAmount: String,
        textListener: (String) -> Unit
    ) =
        PaymentAmountRecyclerModel(formattedAmount, textListener).id(DOMAIN_AMOUNT)

    private fun optionsModel(
        label: StringProvider,
        clickListener: () -> Unit
    ) =
        PaymentOptionsRecyclerModel(label, clickListener).id(DOMAIN_OPTIONS)

    private fun frequencyModel(
        frequency: StringProvider?,
        frequencyDetails: StringProvider?,
        frequencyClickListener: () -> Unit,
        showFrequencyAsDisabled: Boolean
    ) =
        PaymentFrequencyRecyclerModel(
            frequency,
            frequencyDetails,
            frequencyClickListener,
            showFrequencyAsDisabled)
            .id(DOMAIN_FREQUENCY)

    private fun dateModel(
        date: StringProvider?,
        dateDetails: StringProvider?,
        dateLabel: StringProvider,
        clickListener: () -> Unit
    ) =
        PaymentDateRecyclerModel(date, dateDetails, dateLabel, clickListener)
            .id(DOMAIN_DATE)

    private fun paymentEndsModel(
        paymentEndsOn: StringProvider?,
        clickListener: () -> Unit
    ) =
        PaymentEndRecyclerModel(paymentEndsOn, clickListener).id(DOMAIN_ENDS_ON)

    private fun notesModel(
        notesPrimaryText: StringProvider?,
        notesSecondaryText: StringProvider?,
        clickListener: () -> Unit
    ) =
        PaymentNotesRecyclerModel(notesPrimaryText, notesSecondaryText, clickListener)
            .id(DOMAIN_NOTES)

    private fun serviceFeeDisclaimerModel(disclaimer: StringProvider) =
        PaymentServiceFeeDisclaimerRecyclerModel(disclaimer).id(DOMAIN_SERVICE_FEE_DISCLAIMER)

    private fun submissionModel(
        buttonText: StringProvider,
        enabled: Boolean,
        clickListener: () -> Unit
    ) =
        PaymentSubmissionRecyclerModel(buttonText, enabled, clickListener)
            .id(DOMAIN_SUBMISSION)

    private fun paymentDetailsDisclaimerModel(disclaimer: StringProvider) =
        PaymentDetailsDisclaimerRecyclerModel(disclaimer)
            .id(DOMAIN_PAYMENT_DETAILS_DISCLAIMER)

    /**
     * All dividers draw the same drawable, so the section key is passed together with
     * DOMAIN_DIVIDER to give each divider its own id.
     */
    private fun dividerModel(uniqueDomainId: String) = DrawableEpoxyModel(
        R.drawable.indented_divider_20dps_with_height)
        .id(DOMAIN_DIVIDER, uniqueDomainId)

    /**
     * Each content key is used by one row only. Divider ids combine DOMAIN_DIVIDER with the key of
     * the section that follows, so no two models in one build share an id.
     */
    companion object {
        /* These keys used for better diff handling */
        private const val DOMAIN_FROM_ACCOUNT = "domain_from_account"
        private const val DOMAIN_AMOUNT = "domain_amount"
        private const val DOMAIN_OPTIONS = "domain_options"
        private const val DOMAIN_FREQUENCY = "domain_frequency"
        private const val DOMAIN_DATE = "domain_date"
        private const val DOMAIN_ENDS_ON = "domain_ends_on"
        private const val DOMAIN_NOTES = "domain_notes"
        private const val DOMAIN_SERVICE_FEE_DISCLAIMER = "domain_service_fee_disclaimer"
        private const val DOMAIN_SUBMISSION = "domain_submission"
        private const val DOMAIN_PAYMENT_DETAILS_DISCLAIMER = "domain_payment_details_disclaimer"
        private const val DOMAIN_DIVIDER = "domain_divider"
    }
}
