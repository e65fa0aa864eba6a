/*
 * Adapts one destination account of a transfer for display by branching on which
 * DisplayTransferAccount variant it wraps, Linked, External or TransferOnly. Linked accounts of
 * LINE_OF_CREDIT or DEBT type supply due-date, payoff and payment-due hints and a prefill amount.
 * External accounts supply the outbound daily monetary and quantitative limit checks, which go
 * through TransferAccountUtil. The monthly-limit hooks of the base class return neutral values
 * here. The object is Parcelable: it writes only the wrapped account, and CREATOR rebuilds it from
 * that.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.utils.datetime.singleDateFormat
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Destination-side view of a transfer account; every override answers by checking the variant of
 * toAccount, so one variant's data is never read through another.
 */
class AdaptedDisplayToAccount(
    val toAccount: DisplayTransferAccount<TransferAccount>
) : AdaptedDisplayAccount(toAccount) {

    /**
     * Only a Linked account of DEBT type yields a value, its paymentDueAmount, which may itself be
     * None; all other variants and types give None.
     */
    fun amountIfEmpty(): Option<BigDecimal> = when (toAccount) {
        is DisplayTransferAccount.Linked -> getLinkedAccountEmptyAmount(toAccount.account)
        else -> None
    }

    /**
     * Delegates to buildLinkedAccountHintText for Linked accounts; other variants get no hint.
     */
    fun defaultHintText(amountFormat: DecimalFormat): StringProvider? = when (toAccount) {
        is DisplayTransferAccount.Linked -> buildLinkedAccountHintText(
            toAccount.account, amountFormat
        )
        else -> null
    }

    /**
     * A destination account has no monthly-limit button or dialog, so both return null and the
     * text colour stays the plain body theme colour.
     */
    override fun monthlyLimitButtonText(): StringProvider? = null

    override fun monthlyLimitDialogMessage(): StringProvider? = null

    override fun monthlyLimitButtonTextColor(): Int = R.attr.body_text_theme_color

    /**
     * Daily outbound limit minus today's outbound total, given only when both are defined; limit
     * 500 and total 120 give 380, and a total of 600 gives -100 because nothing clamps the result.
     */
    override fun remainingMonetaryLimit(): BigDecimal? = when (toAccount) {
        is DisplayTransferAccount.External ->
            toAccount.settings.dailyOutboundMonetaryLimit.flatMap { limit ->
                this.toAccount.settings.currentDailyOutboundMonetaryTotal.map { monetaryTotal ->
                    limit.subtract(monetaryTotal)
                }
            }.orNull()
        else -> null
    }

    /**
     * Only External accounts are checked against the outbound monetary limit; every other variant
     * never warns.
     */
    override fun shouldDisplayAmountWarning(amount: BigDecimal): Boolean = when (toAccount) {
        is DisplayTransferAccount.External ->
            TransferAccountUtil.hasExceededOutboundMonetaryLimit(
                toAccount.settings,
                amount
            )
        else -> false
    }

    /**
     * TransferAccountUtil may return null for External accounts, so the default warning is the
     * fallback there as well as for the other variants.
     */
    override fun amountWarningText(amount: BigDecimal): StringProvider = when (toAccount) {
        is DisplayTransferAccount.External ->
            TransferAccountUtil.displayOutboundTransferMonetaryWarning(
                toAccount.settings,
                amount
            ) ?: TransferAccountUtil.getDefaultDisplayAmountWarning()
        else -> TransferAccountUtil.getDefaultDisplayAmountWarning()
    }

    /**
     * True only for a Linked LINE_OF_CREDIT or DEBT account whose payoffBalance is defined.
     */
    fun shouldDisplayPayoffDisclaimer(): Boolean =
        when (toAccount) {
            is DisplayTransferAccount.Linked -> when (toAccount.account.type) {
                AccountType.LINE_OF_CREDIT,
                AccountType.DEBT ->
                    toAccount.account.payoffBalance.isDefined()
                else -> false
            }
            else -> false
        }

    /**
     * Formats paymentDueDate with singleDateFormat into the due_date_hint string; an undefined
     * date, another account type or another variant gives null.
     */
    fun dueDateHint(): StringProvider? = when (toAccount) {
        is DisplayTransferAccount.Linked -> when (toAccount.account.type) {
            AccountType.LINE_OF_CREDIT,
            AccountType.DEBT ->
                toAccount.account.paymentDueDate.map { date ->
                    stringProviderForResource(
                        R.string.due_date_hint,
                        date.singleDateFormat()
                    )
                }.orNull()
            else -> null
        }
        else -> null
    }

    /**
     * Only Linked accounts carry a display balance, so only they have a label.
     */
    override fun balanceLabel(): StringProvider? = when (toAccount) {
        is DisplayTransferAccount.Linked -> toAccount.toDisplayBalance.labelProvider
        else -> null
    }

    /**
     * True for an External account when the monetary limit is reached or the quantitative warning
     * equals LIMIT_REACHED; either one alone is enough.
     */
    override fun hasReachedExternalLimits(): Boolean =
        toAccount is DisplayTransferAccount.External &&
            (TransferAccountUtil.hasReachedOutboundMonetaryLimit(toAccount.settings) ||
                TransferAccountUtil.getOutboundQuantitativeLimitWarning(toAccount.settings) ==
                QuantitativeLimitWarning.LIMIT_REACHED)

    override fun externalLimitWarning(): Option<StringProvider> {
        if (toAccount is DisplayTransferAccount.External) {
            // This check runs first so that a reached monetary limit shows the limit-reached text
            // even when the quantitative warning is NO_WARNING or ONE_REMAINING.
            if (hasReachedExternalLimits()) {
                return Some(stringProviderForResource(R.string.external_transfer_limit_reached))
            }

            // The when covers every QuantitativeLimitWarning value, so it needs no else branch;
            // the LIMIT_REACHED branch gives the same text as the early return above.
            return when (TransferAccountUtil.getOutboundQuantitativeLimitWarning(toAccount.settings)) {
                QuantitativeLimitWarning.NO_WARNING -> None
                QuantitativeLimitWarning.ONE_REMAINING ->
                    Some(stringProviderForResource(R.string.one_external_transfer_remaining_for_today))
                QuantitativeLimitWarning.LIMIT_REACHED ->
                    Some(stringProviderForResource(R.string.external_transfer_limit_reached))
            }
        }

        return None
    }

    /**
     * Reads the schedule options straight from the underlying transfer account, whatever the
     * variant.
     */
    override fun availableScheduledOptions(): List<TransferScheduleOption> =
        toAccount.transferAccount.transferToScheduleOptions

    /**
     * Linked gives the formatted balance plus the holder name, External gives the institution name
     * or null, and TransferOnly gives the holder name only when an account name exists.
     */
    override fun secondaryText(amountFormat: DecimalFormat): StringProvider? =
        when (toAccount) {
            is DisplayTransferAccount.Linked ->
                getLinkedTransferAccountBalanceDisplay(
                    toAccount.toDisplayBalance,
                    toAccount.transferAccount.accountHolderName
                ).asStringProvider()
            is DisplayTransferAccount.External -> toAccount.transferAccount.institutionName.map {
                // Wraps the raw institution name as a provider without any resource lookup.
                it.asStringProvider()
            }.orNull()
            is DisplayTransferAccount.TransferOnly ->
                getTransferOnlyToAccountBalanceDisplay(
                    toAccount.transferAccount.accountHolderName,
                    toAccount.transferAccount.accountName
                ).asStringProvider()
        }

    /**
     * Memos are allowed only on immediate transfers into Linked or TransferOnly accounts whose
     * immediateInternal memo setting is on; External accounts never allow them.
     */
    override fun isMemoSupported(isMakingImmediateTransfer: Boolean): Boolean =
        when (toAccount) {
            is DisplayTransferAccount.Linked ->
                isMakingImmediateTransfer &&
                    toAccount.transferMemoSettings.immediateInternal
            is DisplayTransferAccount.TransferOnly ->
                isMakingImmediateTransfer &&
                    toAccount.transferMemoSettings.immediateInternal
            else -> false
        }

    override fun describeContents(): Int = 0

    /**
     * Only toAccount is written, and CREATOR reads it back the same way, so any extra state added
     * to this class must be written in the same order in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(toAccount, flags)
    }

    /**
     * Only LINE_OF_CREDIT and DEBT accounts have hint builders; any other type gives no hint.
     */
    private fun buildLinkedAccountHintText(
        account: LinkedAccountData,
        amountFormat: DecimalFormat
    ): StringProvider? = when (account.type) {
        AccountType.LINE_OF_CREDIT -> buildLineOfCreditHintText(account, amountFormat)
        AccountType.DEBT -> buildDebtHintText(account, amountFormat)
        else -> null
    }

    /**
     * A DEBT account's due amount may itself be None, which the caller receives unchanged.
     */
    private fun getLinkedAccountEmptyAmount(account: LinkedAccountData): Option<BigDecimal> =
        if (account.type == AccountType.DEBT) {
            account.paymentDueAmount
        } else {
            None
        }

    /**
     * Formats three optional amounts and picks one message for each combination of those present;
     * none present gives null.
     */
    private fun buildLineOfCreditHintText(
        account: LinkedAccountData,
        amountFormat: DecimalFormat
    ): StringProvider? {
        // Formatting happens before the comparisons below, so later equality checks compare
        // display strings, not BigDecimal values.
        val paymentDueDisplay = account.paymentDueAmount.map {
            amountFormat.format(it)
        }.orNull()
        val minimumDueDisplay = account.minimumPaymentDue.map {
            amountFormat.format(it)
        }.orNull()
        val payoffBalanceDisplay = account.payoffBalance.map {
            amountFormat.format(it)
        }.orNull()

        return when {
            paymentDueDisplay != null &&
                minimumDueDisplay == null &&
                payoffBalanceDisplay == null ->
                stringProviderForResource(R.string.account_due_hint_message, paymentDueDisplay)
            paymentDueDisplay == null &&
                minimumDueDisplay != null &&
                payoffBalanceDisplay == null ->
                stringProviderForResource(R.string.minimum_due_message, minimumDueDisplay)
            paymentDueDisplay == null &&
                minimumDueDisplay == null &&
                payoffBalanceDisplay != null ->
                stringProviderForResource(
                    R.string.payoff_balance_message,
                    payoffBalanceDisplay
                )
            // A due amount of 50.00 and a minimum of 50.00 format the same, so only the due
            // message is shown; 50.00 and 25.00 give the two-amount message.
            paymentDueDisplay != null &&
                minimumDueDisplay != null &&
                payoffBalanceDisplay == null ->
                if (paymentDueDisplay == minimumDueDisplay) {
                    stringProviderForResource(
                        R.string.account_due_hint_message,
                        paymentDueDisplay
                    )
                } else {
                    stringProviderForResource(
                        R.string.account_due_minimum_message,
                        paymentDueDisplay,
                        minimumDueDisplay
                    )
                }
            paymentDueDisplay == null &&
                minimumDueDisplay != null &&
                payoffBalanceDisplay != null ->
                stringProviderForResource(
                    R.string.minimum_due_payoff_balance_message,
                    minimumDueDisplay,
                    payoffBalanceDisplay
                )
            paymentDueDisplay != null &&
                minimumDueDisplay == null &&
                payoffBalanceDisplay != null ->
                stringProviderForResource(
                    R.string.account_due_payoff_balance_message,
                    paymentDueDisplay,
                    payoffBalanceDisplay
                )
            // The same string rule applies when a payoff balance is present; equal due and minimum
            // amounts fall back to the due-plus-payoff message.
            paymentDueDisplay != null &&
                minimumDueDisplay != null &&
                payoffBalanceDisplay != null ->
                if (paymentDueDisplay == minimumDueDisplay) {
                    stringProviderForResource(
                        R.string.account_due_payoff_balance_message,
                        paymentDueDisplay,
                        payoffBalanceDisplay
                    )
                } else {
                    stringProviderForResource(
                        R.string.account_due_minimum_payoff_balance_message,
                        paymentDueDisplay,
                        minimumDueDisplay,
                        payoffBalanceDisplay
                    )
                }
            else -> null
        }
    }

    /**
     * DEBT accounts ignore the minimum payment, so only due and payoff amounts decide between
     * three messages, or null when both are absent.
     */
    private fun buildDebtHintText(
        account: LinkedAccountData,
        amountFormat: DecimalFormat
    ): StringProvider? {
        val paymentDueDisplay = account.paymentDueAmount.map {
            amountFormat.format(it)
        }.orNull()
        val payoffBalanceDisplay = account.payoffBalance.map {
            amountFormat.format(it)
        }.orNull()

        return when {
            paymentDueDisplay != null &&
                payoffBalanceDisplay == null ->
                stringProviderForResource(R.string.account_due_hint_message, paymentDueDisplay)
            paymentDueDisplay == null &&
                payoffBalanceDisplay != null ->
                stringProviderForResource(
                    R.string.payoff_balance_message,
                    payoffBalanceDisplay
                )
            paymentDueDisplay != null &&
                payoffBalanceDisplay != null ->
                stringProviderForResource(
                    R.string.account_due_payoff_balance_message,
                    paymentDueDisplay,
                    payoffBalanceDisplay
                )
            else -> null
        }
    }

    /**
     * Appends ", " and the holder name when one is present; for example, a balance of 1,200.00 and
     * a holder of Joint give "1,200.00, Joint", and no holder leaves just the balance.
     */
    private fun getLinkedTransferAccountBalanceDisplay(
        balance: DisplayBalance,
        accountHolderName: Option<String>
    ): String = balance.formattedBalance + accountHolderName.map { holderName ->
        ", $holderName"
    }.orNull().orEmpty()

    /**
     * Gives the holder name only when both the holder and accountName are defined; a holder
     * without an account name, or no holder, gives an empty string.
     */
    private fun getTransferOnlyToAccountBalanceDisplay(
        accountHolder: Option<String>,
        accountName: Option<String>
    ): String = accountHolder.map { holderName ->
        if (accountName.isDefined()) {
            holderName
        } else {
            ""
        }
    }.orNull().orEmpty()

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdaptedDisplayToAccount> {
            // Reads the single account written by writeToParcel using this class's loader; the
            // non-null assertion throws if the parcel held null.
            override fun createFromParcel(parcel: Parcel): AdaptedDisplayToAccount =
                AdaptedDisplayToAccount(parcel.readParcelable(AdaptedDisplayToAccount::class.java.classLoader)!!)
            // Standard array factory required by Parcelable.Creator; its slots start as null.
            override fun newArray(size: Int): Array<AdaptedDisplayToAccount?> =
                arrayOfNulls(size)
        }
    }
}
