/*
 * Turns a loaded payment, an optional selected future occurrence, and payee, account, fee and
 * dialog data into the display state for a payment-detail screen. The data class computes its
 * child view state once, when it is built, by trying cases in priority order: no payment yet, a
 * finished delete, a selected future occurrence, a one-time schedule, and a recurring schedule.
 * The title, dialog state and delete flag are derived after that. The delete flag reads the child
 * view state, so it must stay declared below it, because Kotlin runs property initializers in
 * declaration order. Private extension functions on Payment build the recurring detail rows and
 * the upcoming-payment rows. All amounts go through one currency formatter held in the companion.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.graphics.Typeface
import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForQuantityResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.FuturePaymentStatus
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentPartnerStatus.CANCELLED
import com.welnemex.android.payment.model.PaymentPartnerStatus.NONE
import com.welnemex.android.payment.model.PaymentPartnerStatus.PAID
import com.welnemex.android.payment.model.PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED
import com.welnemex.android.payment.model.PaymentPartnerStatus.PAYMENT_APPROVED
import com.welnemex.android.payment.model.PaymentPartnerStatus.PENDING
import com.welnemex.android.payment.model.PaymentPartnerStatus.PENDING_SKIP
import com.welnemex.android.payment.model.PaymentPartnerStatus.PROCESSED
import com.welnemex.android.payment.model.PaymentPartnerStatus.REFUNDED
import com.welnemex.android.payment.model.PaymentPartnerStatus.RESUBMITTED
import com.welnemex.android.payment.model.PaymentPartnerStatus.RETURNED
import com.welnemex.android.payment.model.PaymentPartnerStatus.SCHEDULED
import com.welnemex.android.payment.model.PaymentPartnerStatus.SETTLED
import com.welnemex.android.payment.model.PaymentPartnerStatus.SKIPPED
import com.welnemex.android.payment.model.PaymentPartnerStatus.STOPPED
import com.welnemex.android.payment.model.PaymentPartnerStatus.UNKNOWN
import com.welnemex.android.payment.model.PaymentSchedule.RecurringSchedule
import com.welnemex.android.payment.model.PaymentSchedule.SingleSchedule
import com.welnemex.android.payment.view.PaymentDetailViewState
import com.welnemex.android.utils.DateFormatUtil
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Holds the inputs as constructor properties and every derived display value as a body property. A
 * copy() call reruns all the derivations, and equality compares only the inputs.
 */
data class PaymentDetailModelState(
    val payment: Payment?,
    val serviceFee: BigDecimal?,
    val payeeName: String?,
    val payeeType: PayeeType?,
    val accountName: String?,
    override val progressDialogMessage: StringProvider?,
    val dialog: RecurringPaymentDetailsDialog?,
    val showingDeleteSuccess: Boolean,
    val futurePayment: FuturePayment?,
    val canManageRecurringPayments: Boolean,
    val dateModel: DateModel?,
    val fundModel: FundModel?,
    val conversationsEnabled: Boolean,
) : PaymentDetailViewState {

    /**
     * The branch order decides which screen appears. After the null check, `payment` is smart-cast
     * to non-null for the remaining branches. A pending delete success therefore wins over a
     * selected future payment, and a selected future payment wins over the payment's own schedule.
     */
    override val viewState: PaymentDetailChildViewState = when {
        this.payment == null -> PaymentDetailChildViewState.Progress

        // The confirmation text depends on the schedule type. Deleting a recurring payment uses
        // the longer message, which also covers its removal from payee details.
        this.showingDeleteSuccess -> {
            val message = when (this.payment.schedule) {
                is SingleSchedule -> R.string.payment_has_been_deleted
                is RecurringSchedule -> R.string.recurring_payment_has_been_deleted_and_removed_from_payee_details
            }
            // Success supplies its own fixed title and button. Only the message comes from here.
            PaymentDetailChildViewState.Success(message = stringProviderForResource(message))
        }

        // A selected future occurrence is shown in the single-payment layout. Status, amount,
        // dates, memo and comment come from the occurrence. Delivery option and fees come from the
        // parent payment and the state inputs.
        this.futurePayment != null -> {
            // SKIPPED uses the completed selector. Every other occurrence status, including
            // unrecognized ones, uses the pending selector.
            val statusColorRes = when (this.futurePayment.status) {
                FuturePaymentStatus.SCHEDULED -> R.color.selector_payment_pending
                FuturePaymentStatus.PENDING -> R.color.selector_payment_pending
                FuturePaymentStatus.SKIPPED -> R.color.selector_payment_completed
                FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> R.color.selector_payment_pending
            }
            val statusIconRes = when (this.futurePayment.status) {
                FuturePaymentStatus.SCHEDULED -> R.drawable.icon_clock
                FuturePaymentStatus.PENDING -> R.drawable.icon_clock
                FuturePaymentStatus.SKIPPED -> R.drawable.icon_circle_skip
                // An unrecognized status keeps the pending colour and italic style but gets the
                // warning icon, so it is not confused with a normal scheduled item.
                FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> R.drawable.icon_warning
            }
            val statusStringRes = when (this.futurePayment.status) {
                FuturePaymentStatus.SCHEDULED -> R.string.payments_scheduled
                FuturePaymentStatus.PENDING -> R.string.pending
                FuturePaymentStatus.SKIPPED -> R.string.payments_skipped
                FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
            }
            val status = stringProviderForResource(statusStringRes)
            // Italic marks states that are still open, which here means all except SKIPPED.
            val statusTypeFaceStyle = when (this.futurePayment.status) {
                FuturePaymentStatus.SCHEDULED -> Typeface.ITALIC
                FuturePaymentStatus.PENDING -> Typeface.ITALIC
                FuturePaymentStatus.SKIPPED -> Typeface.NORMAL
                FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT -> Typeface.ITALIC
            }

            val payeeName = this.payeeName?.asStringProvider()
            // Person-style payee types get the person graphic. Company types, an unrecognized type
            // and a missing payee type all fall back to the company graphic.
            val payeeIconRes = when (this.payeeType) {
                is PayeeType.PersonCheck,
                is PayeeType.P2PEmail,
                is PayeeType.P2PSMS,
                is PayeeType.PersonElectronic -> R.drawable.graphic_person

                is PayeeType.CompanyElectronic,
                is PayeeType.CompanyCheck,
                PayeeType.NotRecognizedByClient,
                null -> R.drawable.graphic_company
            }
            // The amount is the occurrence's own amount, which is not necessarily the parent
            // payment's amount.
            val amount = FORMAT_CURRENCY.format(this.futurePayment.amount).asStringProvider()
            val accountName = this.accountName?.asStringProvider()
            // The label is resolved from the parent payment's method. CHECK and the two electronic
            // methods map to labels, and UNKNOWN gives null, so no delivery text is supplied.
            val deliveryOption = when (this.payment.paymentMethod) {
                PaymentMethod.CHECK -> stringProviderForResource(R.string.check)
                PaymentMethod.ELECTRONIC, PaymentMethod.EMAIL -> stringProviderForResource(R.string.electronic_payment)
                PaymentMethod.UNKNOWN -> null
            }

            // Editing is always off for a single occurrence. The delivery fee is always null here,
            // unlike the one-time payment branch.
            PaymentDetailChildViewState.SingleDetail(
                statusColorRes = statusColorRes,
                statusIconRes = statusIconRes,
                status = status,
                statusTypeFaceStyle = statusTypeFaceStyle,
                payeeName = payeeName,
                payeeIconRes = payeeIconRes,
                amount = amount,
                accountName = accountName,
                deliveryOption = deliveryOption,
                processDate = if (this.dateModel == DateModel.PROCESSING_DATE || fundModel == FundModel.GOOD_FUNDS) {
                    // The process date is only supplied under the processing-date model or the
                    // good-funds model. For example, DUE_DATE with RISK gives null, and so does a
                    // missing occurrence process date.
                    this.futurePayment.processDate?.run(DateFormatUtil::getSingleDateFormat)?.run(String::asStringProvider)
                } else null,
                estimatedArrival = this.futurePayment.estimatedArrival?.run(DateFormatUtil::getSingleDateFormat)?.run(String::asStringProvider),
                servicingFee = this.serviceFee?.run(FORMAT_CURRENCY::format)?.run(String::asStringProvider),
                deliveryFee = null,
                memo = this.futurePayment.memo?.takeIf(String::isNotBlank)?.run(String::asStringProvider),
                comment = this.futurePayment.comment?.takeIf(String::isNotBlank)?.run(String::asStringProvider),
                editEnabled = false,
                conversationsEnabled = this.conversationsEnabled,
            )
        }

        // One-time payments map each partner status to a colour, icon, label and typeface. Each
        // `when` lists every status, so adding a status requires updating all four.
        this.payment.schedule is SingleSchedule -> {
            // PROCESSED, PAID and SKIPPED use the completed selector. STOPPED, CANCELLED,
            // RETURNED, REFUNDED and SETTLED use the rejected selector. All others, including NONE
            // and UNKNOWN, use the pending selector.
            val statusColorRes = when (this.payment.status) {
                NONE -> R.color.selector_payment_pending
                SCHEDULED -> R.color.selector_payment_pending
                PENDING -> R.color.selector_payment_pending
                PROCESSED -> R.color.selector_payment_completed
                PAID -> R.color.selector_payment_completed
                STOPPED -> R.color.selector_payment_rejected
                CANCELLED -> R.color.selector_payment_rejected
                RETURNED -> R.color.selector_payment_rejected
                REFUNDED -> R.color.selector_payment_rejected
                RESUBMITTED -> R.color.selector_payment_pending
                SETTLED -> R.color.selector_payment_rejected
                PENDING_SKIP -> R.color.selector_payment_pending
                SKIPPED -> R.color.selector_payment_completed
                PAYMENT_APPROVAL_REQUIRED -> R.color.selector_payment_pending
                PAYMENT_APPROVED -> R.color.selector_payment_pending
                UNKNOWN -> R.color.selector_payment_pending
            }
            // NONE and UNKNOWN show the plain warning icon, and PAYMENT_APPROVAL_REQUIRED shows
            // the circled warning. The clock icon covers the statuses still in progress.
            val statusIconRes = when (this.payment.status) {
                NONE -> R.drawable.icon_warning
                SCHEDULED -> R.drawable.icon_clock
                PENDING -> R.drawable.icon_clock
                PROCESSED -> R.drawable.icon_circle_checkmark
                PAID -> R.drawable.icon_circle_checkmark
                STOPPED -> R.drawable.icon_circle_close
                CANCELLED -> R.drawable.icon_circle_close
                RETURNED -> R.drawable.icon_circle_close
                REFUNDED -> R.drawable.icon_circle_close
                RESUBMITTED -> R.drawable.icon_clock
                SETTLED -> R.drawable.icon_circle_close
                PENDING_SKIP -> R.drawable.icon_clock
                SKIPPED -> R.drawable.icon_circle_skip
                PAYMENT_APPROVAL_REQUIRED -> R.drawable.icon_circle_warning
                PAYMENT_APPROVED -> R.drawable.icon_clock
                UNKNOWN -> R.drawable.icon_warning
            }
            val statusStringRes = when (this.payment.status) {
                NONE -> R.string.none
                SCHEDULED -> R.string.payments_scheduled
                PENDING -> R.string.pending
                PROCESSED -> R.string.processed
                PAID -> R.string.payments_paid
                STOPPED -> R.string.payments_stopped
                CANCELLED -> R.string.payments_cancelled
                RETURNED -> R.string.payments_returned
                REFUNDED -> R.string.payments_refunded
                RESUBMITTED -> R.string.payments_resubmitted
                SETTLED -> R.string.payments_settled
                PENDING_SKIP -> R.string.payments_pending_skip
                SKIPPED -> R.string.payments_skipped
                PAYMENT_APPROVAL_REQUIRED -> R.string.payments_approval_required
                PAYMENT_APPROVED -> R.string.payments_payment_approved
                UNKNOWN -> R.string.unknown
            }
            val status = stringProviderForResource(statusStringRes)
            // The typeface follows the colour grouping, with one difference: SKIPPED is upright
            // like the finished states, while every pending-coloured status is italic.
            val statusTypeFaceStyle = when (this.payment.status) {
                NONE -> Typeface.ITALIC
                SCHEDULED -> Typeface.ITALIC
                PENDING -> Typeface.ITALIC
                PROCESSED -> Typeface.NORMAL
                PAID -> Typeface.NORMAL
                STOPPED -> Typeface.NORMAL
                CANCELLED -> Typeface.NORMAL
                RETURNED -> Typeface.NORMAL
                REFUNDED -> Typeface.NORMAL
                RESUBMITTED -> Typeface.ITALIC
                SETTLED -> Typeface.NORMAL
                PENDING_SKIP -> Typeface.ITALIC
                SKIPPED -> Typeface.NORMAL
                PAYMENT_APPROVAL_REQUIRED -> Typeface.ITALIC
                PAYMENT_APPROVED -> Typeface.ITALIC
                UNKNOWN -> Typeface.ITALIC
            }

            val payeeName = this.payeeName?.asStringProvider()
            val payeeIconRes = when (this.payeeType) {
                is PayeeType.PersonCheck,
                is PayeeType.P2PEmail,
                is PayeeType.P2PSMS,
                is PayeeType.PersonElectronic -> R.drawable.graphic_person

                is PayeeType.CompanyElectronic,
                is PayeeType.CompanyCheck,
                PayeeType.NotRecognizedByClient,
                null -> R.drawable.graphic_company
            }
            val amount = FORMAT_CURRENCY.format(this.payment.amount).asStringProvider()
            val accountName = this.accountName?.asStringProvider()
            // The schedule is already known to be SingleSchedule, so the safe cast always
            // succeeds. The rush option and payment method are combined by PaymentFormatting.
            val deliveryOption = PaymentFormatting.createFormattedDeliveryOption(
                (this.payment.schedule as? SingleSchedule)?.rushOption,
                this.payment.paymentMethod
            )
            // This uses the same gate as the future-occurrence branch. The process date appears
            // only for PROCESSING_DATE or GOOD_FUNDS and is null otherwise.
            val processDate = if (this.dateModel == DateModel.PROCESSING_DATE || fundModel == FundModel.GOOD_FUNDS) {
                DateFormatUtil.getSingleDateFormat(this.payment.processDate).asStringProvider()
            } else null
            // The estimated arrival is formatted unconditionally, whatever the date and fund
            // models are.
            val estimatedArrival = DateFormatUtil.getSingleDateFormat(this.payment.estimatedArrival).asStringProvider()
            val servicingFee = this.serviceFee?.run(FORMAT_CURRENCY::format)?.run(String::asStringProvider)
            // Only a strictly positive fee is shown. A null fee or a fee of 0.00 gives null, while
            // 1.50 is passed through the currency formatter.
            val deliveryFee = this.payment.fee
                ?.takeIf { it > BigDecimal.ZERO }
                ?.run(FORMAT_CURRENCY::format)
                ?.run(String::asStringProvider)
            // Blank memo or comment text is treated as absent, so whitespace-only values produce
            // null.
            val memo = this.payment.memo?.takeIf(String::isNotBlank)?.run(String::asStringProvider)
            val comment = this.payment.comment?.takeIf(String::isNotBlank)?.run(String::asStringProvider)
            // Editing needs a SCHEDULED or PENDING status and a process date that is not in the
            // past by the device's current local date. A process date equal to today still allows
            // editing; yesterday does not.
            val editEnabled = this.payment.status in listOf(SCHEDULED, PENDING) && !this.payment.processDate.isBefore(LocalDate.now())

            PaymentDetailChildViewState.SingleDetail(
                statusColorRes = statusColorRes,
                statusIconRes = statusIconRes,
                status = status,
                statusTypeFaceStyle = statusTypeFaceStyle,
                payeeName = payeeName,
                payeeIconRes = payeeIconRes,
                amount = amount,
                accountName = accountName,
                deliveryOption = deliveryOption,
                processDate = processDate,
                estimatedArrival = estimatedArrival,
                servicingFee = servicingFee,
                deliveryFee = deliveryFee,
                memo = memo,
                comment = comment,
                editEnabled = editEnabled,
                conversationsEnabled = this.conversationsEnabled,
            )
        }

        // Recurring payments additionally need the canManageRecurringPayments permission before
        // editing is enabled.
        this.payment.schedule is RecurringSchedule -> {
            val editEnabled = this.canManageRecurringPayments && this.payment.status in listOf(SCHEDULED, PENDING)
            val payeeName = this.payeeName?.asStringProvider()
            val amount = FORMAT_CURRENCY.format(this.payment.amount).asStringProvider()
            val method = this.payment.getPaymentMethodForPayment()
            val details = this.payment.getDetailItemsForPayment(this.dateModel)
            val futurePayments = this.payment.getFutureItemsForPayment(this.dateModel, this.fundModel)
            // The upcoming-payments disclaimer is only attached when the date model is DUE_DATE
            // and the fund model is RISK. takeIf returns null for every other combination.
            val futurePaymentsDisclaimer =
                stringProviderForResource(R.string.showing_all_upcoming_payments_within_the_next_18_months)
                    .takeIf { this.dateModel == DateModel.DUE_DATE && this.fundModel == FundModel.RISK }

            PaymentDetailChildViewState.RecurringDetail(
                editEnabled = editEnabled,
                payeeName = payeeName,
                amount = amount,
                method = method,
                details = details,
                futurePayments = futurePayments,
                futurePaymentsDisclaimer = futurePaymentsDisclaimer,
                conversationsEnabled = this.conversationsEnabled,
            )
        }

        else -> PaymentDetailChildViewState.Progress
    }
    /**
     * A selected future occurrence takes precedence over the recurring title. A null payment falls
     * through to the generic payment title.
     */
    override val title = stringProviderForResource(
        when {
            this.futurePayment != null -> R.string.scheduled_payment
            this.payment?.schedule is RecurringSchedule -> R.string.recurring_payment
            else -> R.string.payment
        }
    )
    /**
     * This is null when no dialog is set. Only the dialog's state is read in this class, not its
     * type.
     */
    override val dialogState = this.dialog?.state

    /**
     * Delete needs the child view state to match the schedule kind, and it also needs a SCHEDULED
     * or PENDING status. A recurring payment viewed through a selected future occurrence renders
     * SingleDetail, so delete stays off. The Progress and Success states also disable it.
     */
    override val deleteEnabled = when (this.payment?.schedule) {
        null -> false
        is SingleSchedule ->
            this.viewState is PaymentDetailChildViewState.SingleDetail && this.payment?.status in listOf(SCHEDULED, PENDING)
        is RecurringSchedule ->
            this.viewState is PaymentDetailChildViewState.RecurringDetail &&
                this.payment?.status in listOf(SCHEDULED, PENDING) &&
                this.canManageRecurringPayments
    }

    /**
     * The recurring layout uses the short electronic label, while the single-detail branch uses
     * the longer electronic-payment label. UNKNOWN gives null.
     */
    private fun Payment.getPaymentMethodForPayment() = when (paymentMethod) {
        PaymentMethod.CHECK -> stringProviderForResource(R.string.check)
        PaymentMethod.ELECTRONIC, PaymentMethod.EMAIL -> stringProviderForResource(R.string.electronic)
        PaymentMethod.UNKNOWN -> null
    }

    /**
     * Builds the recurring detail rows in a fixed order: frequency, start, end, from-account,
     * servicing fee, memo, comment. Each optional row is appended only when its source value is
     * present.
     */
    private fun Payment.getDetailItemsForPayment(
        dateModel: DateModel?,
    ): List<RenderablePaymentDetailItem> = mutableListOf<RenderablePaymentDetailItem>().apply {
        // Without a date model there is no frequency row. The label reads "arrives" for DUE_DATE
        // and "sends" for PROCESSING_DATE, and the frequency description is built from the same
        // model.
        if (dateModel != null) {
            val value = PaymentFormatting.getExpandedDescriptionForFrequency(
                dateModel,
                schedule.frequency,
                schedule.startDate
            )
            RenderablePaymentDetailItem(
                label = stringProviderForResource(
                    when (dateModel) {
                        DateModel.DUE_DATE -> R.string.arrives
                        DateModel.PROCESSING_DATE -> R.string.sends
                    }
                ),
                value = value
            ).run(::add)
        }
        // The start date row is always added, regardless of the other inputs.
        val startDate = schedule.startDate.run(DateFormatUtil::getSingleDateFormat).asStringProvider()
        RenderablePaymentDetailItem(
            label = stringProviderForResource(R.string.starts),
            value = startDate
        ).run(::add)

        (schedule as? RecurringSchedule)?.expiration?.run {
            // For example, Occurrences(5) passes 5 both as the plural quantity and as the format
            // argument. An expiration date is formatted like the other dates, and Infinite shows
            // "never".
            val value = when (this) {
                is PaymentExpiration.Occurrences ->
                    stringProviderForQuantityResource(R.plurals.after_arg_payments, this.occurrences, this.occurrences)
                is PaymentExpiration.ExpirationDate ->
                    this.expirationDate.run(DateFormatUtil::getSingleDateFormat).asStringProvider()
                is PaymentExpiration.Infinite ->
                    stringProviderForResource(R.string.never)
            }

            RenderablePaymentDetailItem(
                label = stringProviderForResource(R.string.ends),
                value = value
            ).run(::add)
        }

        // Inside this Payment extension, the qualified receiver reaches the outer state's account
        // name and fee. The unqualified memo and comment below resolve to the Payment's own
        // properties.
        this@PaymentDetailModelState.accountName?.run {
            RenderablePaymentDetailItem(
                label = stringProviderForResource(R.string.from),
                value = asStringProvider()
            ).run(::add)
        }
        // As with the delivery fee, a zero or negative servicing fee adds no row.
        this@PaymentDetailModelState.serviceFee?.takeIf { it > BigDecimal.ZERO }?.run {
            RenderablePaymentDetailItem(
                label = stringProviderForResource(R.string.servicing_fee),
                value = FORMAT_CURRENCY.format(this).asStringProvider()
            ).run(::add)
        }
        // Any non-null memo adds a row. No blank check is applied here, unlike the single-detail
        // branch.
        memo?.run {
            RenderablePaymentDetailItem(
                label = stringProviderForResource(R.string.check_memo),
                value = asStringProvider()
            ).run(::add)
        }
        comment?.run {
            RenderablePaymentDetailItem(
                label = stringProviderForResource(R.string.comment),
                value = asStringProvider()
            ).run(::add)
        }
    }

    /**
     * One-time schedules produce no rows. For recurring schedules, mapNotNull drops each
     * occurrence for which no date text can be chosen.
     */
    private fun Payment.getFutureItemsForPayment(
        dateModel: DateModel?,
        fundModel: FundModel?,
    ): List<RenderableFuturePaymentItem> = when (val schedule = this.schedule) {
        is SingleSchedule -> emptyList()
        is RecurringSchedule -> schedule.futurePayments.mapNotNull { futurePayment ->
            val estimatedArrival = futurePayment.estimatedArrival
            val processDate = futurePayment.processDate
            // PROCESSING_DATE shows the process date. DUE_DATE shows the arrival date when it is
            // known, or "sends <process date>" under GOOD_FUNDS. Anything else gives null. For
            // example, DUE_DATE with RISK and no arrival, or a null date model, drops the row.
            val date = when {
                dateModel == DateModel.PROCESSING_DATE -> processDate.run(DateFormatUtil::getSingleDateFormat).asStringProvider()
                dateModel == DateModel.DUE_DATE && estimatedArrival != null -> estimatedArrival.run(DateFormatUtil::getSingleDateFormat).asStringProvider()
                dateModel == DateModel.DUE_DATE && fundModel == FundModel.GOOD_FUNDS ->
                    R.string.sends_arg.run { stringProviderForResource(this, processDate.run(DateFormatUtil::getSingleDateFormat)) }
                else -> null
            }

            // A skipped occurrence shows the skip label instead of its amount and uses the
            // secondary text colour attribute. All others show the formatted amount in the primary
            // colour.
            val isSkipped = futurePayment.status == FuturePaymentStatus.SKIPPED
            date?.run {
                RenderableFuturePaymentItem(
                    futurePaymentId = futurePayment.id,
                    date = this,
                    amount = if (isSkipped) {
                        stringProviderForResource(R.string.skip)
                    } else {
                        FORMAT_CURRENCY.format(futurePayment.amount).asStringProvider()
                    },
                    textColorRes = if (isSkipped) R.attr.body_text_secondary_color else R.attr.body_text_primary_color
                )
            }
        }
    }

    /**
     * Identifies which dialog is active. The loaded-payment failure and the two delete outcomes
     * are the only kinds.
     */
    enum class RecurringPaymentDetailsDialogType {
        LOAD_PAYMENT_FAILURE,
        DELETE_PAYMENT_CONFIRMATION,
        DELETE_PAYMENT_FAILURE,
    }

    /**
     * Pairs a dialog kind with the confirmation dialog content that this state exposes through
     * dialogState.
     */
    data class RecurringPaymentDetailsDialog(
        val type: RecurringPaymentDetailsDialogType,
        val state: ConfirmationDialogViewState,
    )

    /**
     * This sealed hierarchy holds every child screen this state can produce. Each subtype also
     * implements the matching view interface.
     */
    sealed class PaymentDetailChildViewState : PaymentDetailViewState.ChildViewState {
        /**
         * A single shared instance with a fixed loading message. It is used while the payment is
         * null and in the fallback branch.
         */
        object Progress : PaymentDetailChildViewState(), PaymentDetailViewState.ChildViewState.Progress {
            override val message = stringProviderForResource(R.string.loading_payment_ellipses)
        }

        /**
         * The recurring layout carries prebuilt row lists and an optional disclaimer instead of
         * individual date fields.
         */
        data class RecurringDetail(
            override val editEnabled: Boolean,
            override val payeeName: StringProvider?,
            override val amount: StringProvider?,
            override val method: StringProvider?,
            override val details: List<RecurringPaymentDetailsViewState.RenderablePaymentDetailItem>,
            override val futurePayments: List<RecurringPaymentDetailsViewState.RenderableFuturePaymentItem>,
            override val futurePaymentsDisclaimer: StringProvider?,
            override val conversationsEnabled: Boolean,
        ) : PaymentDetailChildViewState(), PaymentDetailViewState.ChildViewState.RecurringDetails

        /**
         * The Int fields are a colour selector, a drawable, a payee graphic and a Typeface style
         * constant. The text fields are StringProviders, resolved later by the view.
         */
        data class SingleDetail(
            override val statusColorRes: Int,
            override val statusIconRes: Int,
            override val status: StringProvider,
            override val statusTypeFaceStyle: Int,
            override val payeeName: StringProvider?,
            override val payeeIconRes: Int,
            override val amount: StringProvider,
            override val accountName: StringProvider?,
            override val deliveryOption: StringProvider?,
            override val processDate: StringProvider?,
            override val estimatedArrival: StringProvider?,
            override val servicingFee: StringProvider?,
            override val deliveryFee: StringProvider?,
            override val memo: StringProvider?,
            override val comment: StringProvider?,
            override val editEnabled: Boolean,
            override val conversationsEnabled: Boolean,
        ) : PaymentDetailChildViewState(), PaymentDetailViewState.ChildViewState.SingleDetails

        /**
         * Only the message varies. The title and the OK button text are fixed resources for every
         * delete confirmation.
         */
        data class Success(
            override val message: StringProvider,
        ) : PaymentDetailChildViewState(), PaymentDetailViewState.ChildViewState.Success {
            override val title = stringProviderForResource(R.string.payment_deleted)
            override val button = stringProviderForResource(R.string.ok)
        }
    }

    /**
     * A label and value pair for one recurring detail row, as built by getDetailItemsForPayment.
     */
    data class RenderablePaymentDetailItem(
        override val label: StringProvider,
        override val value: StringProvider,
    ) : RecurringPaymentDetailsViewState.RenderablePaymentDetailItem

    /**
     * textColorRes holds a theme attribute such as R.attr.body_text_primary_color, not a colour
     * resource, so it must be resolved against the theme.
     */
    data class RenderableFuturePaymentItem(
        override val futurePaymentId: FuturePaymentId,
        override val date: StringProvider,
        override val amount: StringProvider,
        @AttrRes override val textColorRes: Int,
    ) : RecurringPaymentDetailsViewState.RenderableFuturePaymentItem

    /**
     * One formatter instance is shared by all states and used for every amount and fee on this
     * screen.
     */
    companion object {
        private val FORMAT_CURRENCY = DecimalFormatUtil.getCurrencyFormatter()
    }
}
