/*
 * Turns the raw inputs of the payment configuration screen into display-ready values for the view
 * state: visibility flags, labels, formatted amount and dates, note texts, disclaimers and whether
 * submission is allowed. Every derived property is computed when an instance is built, with
 * submissionEnabled computed on its first read, so any input change means building a new instance.
 * The delivery options' date model decides whether the processing date or the arrival date is
 * shown and checked. Longer descriptions, labels and disclaimer text come from PaymentUtil, and
 * formatting comes from the shared date and decimal utilities.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentExpiration.ExpirationDate
import com.welnemex.android.payment.model.PaymentExpiration.Infinite
import com.welnemex.android.payment.model.PaymentExpiration.Occurrences
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.Annual
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.EveryFourWeeks
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherWeek
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency.Once
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.utils.DateFormatUtil.getSingleDateFormat
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.util.PaymentUtil
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Derived members are declared in the body, so they take no part in equals, hashCode or copy; each
 * copy recomputes them from its constructor values.
 */
data class PaymentConfigurationModelState(
    val payeeId: PayeeId?,
    val paymentId: PaymentId?,
    val recurringPaymentId: PaymentId?,
    val canAddRecurringPayment: Boolean,
    val accounts: List<Account>?,
    val accountId: AccountId?,
    val amount: BigDecimal?,
    val frequency: PaymentScheduleFrequency,
    val startProcessDate: LocalDate?,
    val startArrivalDate: LocalDate?,
    val deliveryOptions: AvailableDeliveryOptions?,
    val expiration: PaymentExpiration?,
    val memo: String?,
    val comment: String?,
    val serviceFee: BigDecimal?,
    val paymentMethod: PaymentMethod?,
    val deliveryFee: BigDecimal?,
    val rushOption: RushOption?,
    val optionsExpanded: Boolean,
) : PaymentConfigurationViewState {
    /**
     * Null when accounts is null or no entry's id equals accountId; the name and number below then
     * fall back to empty text.
     */
    private val account: Account? = accounts?.firstOrNull { it.id == accountId }

    /**
     * A missing paymentId marks a new payment, which gates the options button, the frequency row
     * and the edit flag passed to the date label.
     */
    private val isCreation = paymentId == null

    private val isRecurringFrequency = frequency !is Once

    /**
     * When editing, the row appears only if the frequency is already recurring, so an existing
     * one-time payment is never offered a frequency change. For example, paymentId set and
     * frequency Once hides the row even when expanded.
     */
    override val showFrequencyOption = optionsExpanded && canAddRecurringPayment && (isCreation || isRecurringFrequency)

    override val showFrequencyAsDisabled = recurringPaymentId != null && isCreation

    override val showOptionsButton = isCreation

    override val showDateOption = optionsExpanded

    override val showEndOnOption = optionsExpanded && isRecurringFrequency

    override val showNoteOption = optionsExpanded

    override val accountNameText: StringProvider = account?.name?.asStringProvider() ?: "".asStringProvider()

    /**
     * Disabled when there is nothing to choose between: no list, an empty list or a single
     * account.
     */
    override val showAccountAsDisabled = accounts == null || accounts.size <= 1

    override val accountNumber: StringProvider = account?.numbers?.let { AccountUtil.truncateWithSinglePadding(it).asStringProvider() } ?: "".asStringProvider()

    /**
     * A null amount is formatted as zero, so the field always has text.
     */
    override val formattedAmount = DecimalFormatUtil.getNoSymbolCurrencyFormat().format(amount ?: 0)

    override val optionsLabel: StringProvider =
        if (optionsExpanded) {
            StringProvider.stringProviderForResource(R.string.hide_options)
        } else {
            StringProvider.stringProviderForResource(R.string.more_options)
        }

    /**
     * The when has no else branch, so it compiles only while it covers every frequency subtype; a
     * new frequency needs a new label here.
     */
    override val frequencyPrimaryText: StringProvider =
        when (frequency) {
            is Once -> StringProvider.stringProviderForResource(R.string.once)
            is Weekly -> StringProvider.stringProviderForResource(R.string.weekly)
            is EveryOtherWeek -> StringProvider.stringProviderForResource(R.string.every_other_week)
            is EveryFourWeeks -> StringProvider.stringProviderForResource(R.string.every_four_weeks)
            is Monthly -> StringProvider.stringProviderForResource(R.string.monthly)
            is TwiceMonthly -> StringProvider.stringProviderForResource(R.string.twice_a_month)
            is EveryOtherMonth -> StringProvider.stringProviderForResource(R.string.every_other_month)
            is EveryThreeMonths -> StringProvider.stringProviderForResource(R.string.every_three_months)
            is EverySixMonths -> StringProvider.stringProviderForResource(R.string.every_six_months)
            is Annual -> StringProvider.stringProviderForResource(R.string.annually)
        }

    /**
     * Stays null until delivery options supply a date model.
     */
    override val frequencyDetails: StringProvider? =
        deliveryOptions?.dateModel?.let { dateModel ->
            PaymentUtil.getCondensedDescriptionForFrequency(
                frequency = frequency,
                startArrivalDate = startArrivalDate,
                startProcessDate = startProcessDate,
                dateModel = dateModel
            )
        }

    /**
     * Both dates must be present even though only one is shown: PROCESSING_DATE shows the process
     * date and DUE_DATE shows the arrival date; otherwise the select prompt appears.
     */
    override val date: StringProvider =
        if (startProcessDate != null && startArrivalDate != null && deliveryOptions != null) {
            getSingleDateFormat(
                when (deliveryOptions.dateModel) {
                    DateModel.PROCESSING_DATE -> startProcessDate
                    DateModel.DUE_DATE -> startArrivalDate
                }
            ).asStringProvider()
        } else {
            StringProvider.stringProviderForResource(R.string.select)
        }

    override val dateDetails: StringProvider? =
        when {
            // Only one-time payments get a secondary date line. The processing model shows the
            // arrival date, while the due-date model shows the send date only for GOOD_FUNDS; RISK
            // and missing dates show nothing.
            frequency != Once -> null
            deliveryOptions?.dateModel == DateModel.PROCESSING_DATE && startArrivalDate != null ->
                StringProvider.stringProviderForResource(R.string.arrives_by_with_arg, getSingleDateFormat(startArrivalDate))
            deliveryOptions?.dateModel == DateModel.DUE_DATE && startProcessDate != null -> when (
                deliveryOptions.fundModel
            ) {
                FundModel.GOOD_FUNDS -> StringProvider.stringProviderForResource(R.string.sends_on_with_arg, getSingleDateFormat(startProcessDate))
                FundModel.RISK -> null
            }
            else -> null
        }

    /**
     * Without delivery options there is no date model to choose a label, so the select prompt is
     * used.
     */
    override val dateLabel: StringProvider =
        deliveryOptions?.let {
            PaymentUtil.getConfigurationStartLabel(
                frequency = frequency,
                dateModel = it.dateModel,
                isEdit = paymentId != null
            )
        }
            ?: StringProvider.stringProviderForResource(R.string.select)

    override val endsOn: StringProvider =
        when (expiration) {
            is ExpirationDate ->
                getSingleDateFormat(expiration.expirationDate)
                    .asStringProvider()
            is Occurrences ->
                StringProvider.stringProviderForQuantityResource(R.plurals.after_arg_payments, expiration.occurrences, expiration.occurrences)
            is Infinite -> StringProvider.stringProviderForResource(R.string.never)
            null -> StringProvider.stringProviderForResource(R.string.select)
        }

    /**
     * Priority order: a check memo first, then the comment, then a prompt that mentions memos only
     * for checks.
     */
    override val notesPrimaryText: StringProvider =
        when {
            paymentMethod == PaymentMethod.CHECK && memo != null -> memo.asStringProvider()
            comment != null -> comment.asStringProvider()
            paymentMethod == PaymentMethod.CHECK -> StringProvider.stringProviderForResource(R.string.add_memo_or_comment)
            else -> StringProvider.stringProviderForResource(R.string.add_comment)
        }

    /**
     * The comment appears here only when the primary line is not already showing it. A check with
     * memo and comment shows the memo first and the comment second; any other method shows the
     * comment only once.
     */
    override val notesSecondaryText =
        when {
            comment == null -> null
            comment.asStringProvider() == notesPrimaryText -> null
            else -> comment.asStringProvider()
        }

    override val serviceFeeDisclaimer: StringProvider? =
        serviceFee?.let {
            // Uses the companion's currency formatter rather than the no-symbol format used for
            // the amount.
            StringProvider.stringProviderForResource(R.string.there_is_a_service_fee_for_this_payment, decimalFormat.format(serviceFee))
        }

    override val paymentDetailsDisclaimer: StringProvider =
        PaymentUtil.getPaymentDetailsDisclaimerText(paymentMethod, deliveryFee, rushOption)

    /**
     * Requires an account, an amount of at least one, at least one start date, and for recurring
     * payments a usable end. An amount of 0.99 fails. The start date must fall strictly before an
     * end date, so equal dates fail.
     */
    override val submissionEnabled: Boolean by lazy {
        accountId != null &&
                amount != null && amount >= BigDecimal.ONE &&
                (startProcessDate != null || startArrivalDate != null) &&
                (
                        frequency is Once ||
                        when (expiration) {
                            is Occurrences -> expiration.occurrences > 0
                            is ExpirationDate ->
                                when (deliveryOptions?.dateModel) {
                                    // With no date model it is unknown which start date to compare
                                    // against the end date, so submission is blocked.
                                    null -> false
                                    DateModel.DUE_DATE -> startArrivalDate != null && startArrivalDate < expiration.expirationDate
                                    DateModel.PROCESSING_DATE -> startProcessDate != null && startProcessDate < expiration.expirationDate
                                }
                            is Infinite -> true
                            // A recurring payment with no end choice yet cannot be submitted.
                            null -> false
                        }
                )
    }

    /**
     * A null or standard rush option submits directly; every rush delivery option labels the
     * button as a further step instead.
     */
    override val submissionButtonText =
        when (rushOption) {
            null, RushOption.STANDARD -> StringProvider.stringProviderForResource(R.string.submit)
            RushOption.OVERNIGHT, RushOption.SECOND_DAY, RushOption.SECOND_DAY_ECONOMY -> StringProvider.stringProviderForResource(R.string.next)
        }

    companion object {
        /**
         * A single formatter is shared by all instances and used only for the service fee text.
         */
        private val decimalFormat = DecimalFormatUtil.getCurrencyFormatter()
    }
}
