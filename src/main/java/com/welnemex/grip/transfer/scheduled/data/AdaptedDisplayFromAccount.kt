/*
 * Prepares the source account of a transfer for display by wrapping a DisplayTransferAccount and
 * answering, for each of its Linked, TransferOnly and External variants, what secondary text,
 * amount warnings, limit messages, schedule options and memo support to show. Most methods branch
 * on the variant with a `when`. External accounts are judged against their daily inbound limits
 * through TransferAccountUtil. Linked accounts are judged against their balance, available credit
 * and regD configuration. The monthly limit button text and colour both derive from
 * monthlyLimitWarningText, so they agree. Only the wrapped account is written to a Parcel, and
 * CREATOR rebuilds the object from it.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.AttrRes
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.option
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil
import java.math.BigDecimal
import java.text.DecimalFormat

class AdaptedDisplayFromAccount(
    val fromAccount: DisplayTransferAccount<TransferAccount>
) : AdaptedDisplayAccount(fromAccount) {

    /**
     * Only External accounts have a remaining limit: the daily inbound limit minus today's inbound
     * total, e.g. a limit of 500 and a total of 120 give 380. If either Option is empty, the
     * result is null, as it is for every other variant.
     */
    override fun remainingMonetaryLimit(): BigDecimal? {
        return when(fromAccount){
            is DisplayTransferAccount.External -> {
                val cashLimit = fromAccount.settings.dailyInboundMonetaryLimit
                cashLimit.flatMap { limit ->
                    fromAccount.settings.currentDailyInboundMonetaryTotal.map { total ->
                        limit - total
                    }
                }.orNull()
            }
            else -> null
        }
    }

    /**
     * The `when` covers all three variants without an else, so a new variant must be handled here.
     * Linked shows the already formatted balance, TransferOnly formats the raw balance with
     * amountFormat, and External shows the institution name or null when it is absent.
     */
    override fun secondaryText(amountFormat: DecimalFormat): StringProvider?{
        return when (fromAccount) {
            is DisplayTransferAccount.Linked -> getLinkedTransferAccountBalanceDisplay(
                fromAccount.fromDisplayBalance,
                fromAccount.transferAccount.accountHolderName
            ).asStringProvider()
            is DisplayTransferAccount.TransferOnly -> getTransferOnlyFromAccountBalanceDisplay(
                amountFormat,
                fromAccount.transferAccount.balance,
                fromAccount.transferAccount.accountHolderName,
                fromAccount.transferAccount.accountName
            ).asStringProvider()
            is DisplayTransferAccount.External -> fromAccount.transferAccount.institutionName.map {
                it.asStringProvider()
            }.orNull()
        }
    }

    /**
     * Ids of the accounts this one may send to, passed straight through from the transfer account.
     */
    fun transferToAccounts(): List<TransferAccountId>{
        return fromAccount.transferAccount.transferToAccounts
    }

    /**
     * A label appears only for Linked accounts, and only while their secondary text is visible, so
     * it never shows without the balance it describes.
     */
    override fun balanceLabel(): StringProvider? {
        return when(fromAccount){
            is DisplayTransferAccount.Linked -> if (fromAccount.secondaryTextVisibility() == View.VISIBLE) fromAccount.fromDisplayBalance.labelProvider else null
            else -> null
        }
    }

    /**
     * Linked accounts compare the amount with their balance or credit, and External accounts with
     * their inbound monetary limit. TransferOnly accounts never warn.
     */
    override fun shouldDisplayAmountWarning(amount: BigDecimal): Boolean {
        return when(fromAccount){
            is DisplayTransferAccount.Linked -> shouldDisplayLinkedAccountWarning(fromAccount.account, amount)
            is DisplayTransferAccount.External -> {
                TransferAccountUtil.hasExceededInboundMonetaryLimit(fromAccount.settings, amount)
            }
            else -> false
        }
    }

    /**
     * External accounts use the inbound limit message when the util returns one and fall back to
     * the default otherwise. Every other variant gets the default.
     */
    override fun amountWarningText(amount: BigDecimal): StringProvider {
        return when(fromAccount){
            is DisplayTransferAccount.External -> TransferAccountUtil.displayInboundTransferMonetaryWarning(fromAccount.settings, amount)
                ?: TransferAccountUtil.getDefaultDisplayAmountWarning()
            else -> TransferAccountUtil.getDefaultDisplayAmountWarning()
        }
    }

    /**
     * True only for an External account that has hit either its daily monetary limit or its daily
     * transfer count limit.
     */
    override fun hasReachedExternalLimits(): Boolean {
        return fromAccount is DisplayTransferAccount.External &&
                (TransferAccountUtil.hasReachedInboundMonetaryLimit(fromAccount.settings) ||
                        TransferAccountUtil.getInboundQuantitativeLimitWarning(fromAccount.settings)
                        == QuantitativeLimitWarning.LIMIT_REACHED)
    }

    override fun externalLimitWarning(): Option<StringProvider> {
        return when(fromAccount) {
            is DisplayTransferAccount.External -> {
                // Once either limit is reached, the limit-reached message wins. Otherwise the
                // count warning decides between a one-remaining notice and no message.
                if (hasReachedExternalLimits()) {
                    StringProvider.stringProviderForResource(R.string.external_transfer_limit_reached).some()
                } else when (TransferAccountUtil.getInboundQuantitativeLimitWarning(fromAccount.settings)) {
                    QuantitativeLimitWarning.LIMIT_REACHED -> StringProvider.stringProviderForResource(R.string.external_transfer_limit_reached).some()
                    QuantitativeLimitWarning.ONE_REMAINING -> StringProvider.stringProviderForResource(R.string.one_external_transfer_remaining_for_today).some()
                    QuantitativeLimitWarning.NO_WARNING -> none()
                }
            }
            else -> none()

        }
    }

    /**
     * These options come from the account's "from" side, which fits this wrapper's role as the
     * source account.
     */
    override fun availableScheduledOptions(): List<TransferScheduleOption> {
        return fromAccount.transferAccount.transferFromScheduleOptions
    }

    /**
     * For a restricted Linked account, the message combines remaining count, total and limits
     * text. With countTotal 6 and count 4 it reports 2 of 6. A null count yields only the limits
     * text. Unrestricted or non-Linked accounts give null.
     */
    override fun monthlyLimitDialogMessage(): StringProvider? {
        return if (fromAccount is DisplayTransferAccount.Linked) {
            val settings = fromAccount.regDSettings
            fromAccount.account.regDConfiguration.run {
                if(restricted) {
                    count?.toInt()?.let { count ->
                        StringProvider.stringProviderForResource(R.string.arg_two_new_lines_arg, settings.countTotal - count, settings.countTotal, settings.limitsText)
                    } ?: settings.limitsText.asStringProvider()
                } else null
            }
        } else null

    }

    /**
     * Needs a restricted Linked account with a known count. With total 6 and count 5, exactly one
     * remains and the one-remaining text is returned. With a count of 6 or more, none remain and
     * the limit-reached text is returned. Any other case gives none.
     */
    fun monthlyLimitWarningText(): Option<StringProvider> {
        return when (fromAccount) {
            is DisplayTransferAccount.Linked -> {
                fromAccount.account.regDConfiguration.run {
                    val count = fromAccount.account.regDConfiguration.count
                    val totalCount = fromAccount.regDSettings.countTotal
                    if (count != null && restricted && totalCount - count == 1) {
                        StringProvider.stringProviderForResource(R.string.one_withdrawal_remaining_this_month).some()
                    } else if (count != null && restricted && totalCount - count < 1) {
                        StringProvider.stringProviderForResource(R.string.withdrawal_limit_reached).some()
                    } else none()
                }
            }
            is DisplayTransferAccount.TransferOnly -> none()
            is DisplayTransferAccount.External -> none()
        }
    }

    /**
     * A restricted Linked account shows its warning text if it has one, otherwise the generic
     * limits label. Unrestricted or non-Linked accounts show no button text.
     */
    override fun monthlyLimitButtonText(): StringProvider? {
        return if (fromAccount is DisplayTransferAccount.Linked) {
            when (fromAccount.account.regDConfiguration.restricted) {
                true -> monthlyLimitWarningText().orNull() ?: StringProvider.stringProviderForResource(R.string.limits)
                false -> null
            }
        } else {
            null
        }

    }

    /**
     * The alert colour is used whenever monthlyLimitWarningText yields a warning, which only a
     * restricted Linked account can produce.
     */
    @AttrRes
    override fun monthlyLimitButtonTextColor(): Int {
        return when (monthlyLimitWarningText()) {
            is None -> R.attr.body_text_theme_color
            is Some -> R.attr.body_text_alert_color
        }
    }

    /**
     * A memo is allowed only for immediate transfers from Linked or TransferOnly accounts whose
     * memo settings enable immediateInternal. External accounts never allow one.
     */
    override fun isMemoSupported(isMakingImmediateTransfer: Boolean): Boolean {
        return when(fromAccount){
            is DisplayTransferAccount.Linked -> isMakingImmediateTransfer && fromAccount.transferMemoSettings.immediateInternal
            is DisplayTransferAccount.TransferOnly -> isMakingImmediateTransfer && fromAccount.transferMemoSettings.immediateInternal
            else -> false
        }
    }

    /**
     * For example, the balance text "100.00" and holder "H" give "100.00, H". Without a holder,
     * the balance text stands alone.
     */
    private fun getLinkedTransferAccountBalanceDisplay(
        balance: DisplayBalance,
        accountHolderName: Option<String>
    ): String {
        return balance.formattedBalance + accountHolderName.map { name -> ", $name" }.getOrElse { "" }
    }

    private fun getTransferOnlyFromAccountBalanceDisplay(
        amountFormat: DecimalFormat,
        balance: Option<BigDecimal>,
        accountHolder: Option<String>,
        accountName: Option<String>
    ): String {
        // Both a balance and an account holder are required here. A missing account name leaves
        // just the holder after the balance.
        return option.eager<String> {
                val validBalance = balance.bind()
                // With holder "H" and account name "S", this gives "H, S". With no account name it
                // gives just "H".
                val validAccountHolder = accountHolder.bind() + accountName.fold({ "" }){ name -> ", $name"}
                amountFormat.format(validBalance) + ", " + validAccountHolder
        }.getOrElse {
            // Reached when the balance or the holder is missing. The formatted balance alone is
            // used whenever a balance exists.
            balance
                .map { balance ->
                    amountFormat.format(balance)
                }.getOrElse {
                    // Without a balance, show the account holder only when an account name exists
                    accountHolder.filter { accountName.isDefined() }.getOrElse { "" }
                }
        }
    }

    /**
     * Deposit accounts warn when a positive amount exceeds the available balance. Lines of credit
     * warn when a positive amount exceeds the available credit, and an absent credit means no
     * warning. Other account types never warn.
     */
    private fun shouldDisplayLinkedAccountWarning(account: LinkedAccountData, amount: BigDecimal): Boolean {
        return when (account.type) {
            AccountType.DEPOSIT -> {
                !amountIsEmpty(amount) && amountGreaterThanAccountBalance(account, amount)
            }
            AccountType.LINE_OF_CREDIT -> !amountIsEmpty(
                amount
            ) && account.availableCredit.fold({ false }) { credit ->
                amount > credit
            }
            else -> false
        }
    }

    /**
     * Zero or negative amounts count as empty, so no warning fires before a real amount is
     * entered.
     */
    private fun amountIsEmpty(amount: BigDecimal): Boolean {
        return amount <= BigDecimal.ZERO
    }

    private fun amountGreaterThanAccountBalance(account: LinkedAccountData, amount: BigDecimal): Boolean {
        // Falls back to the ledger balance when no available balance is present.
        return amount > account.availableBalance.getOrElse { account.balance }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only fromAccount is written. createFromParcel reads that single value back, so the two must
     * stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(fromAccount, flags)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<AdaptedDisplayFromAccount> {
            // This class's class loader resolves the parcelled account, and the `!!` throws if the
            // parcel holds null.
            override fun createFromParcel(parcel: Parcel) =
                AdaptedDisplayFromAccount(parcel.readParcelable<DisplayTransferAccount<TransferAccount>>(AdaptedDisplayFromAccount::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<AdaptedDisplayFromAccount>(size)
        }
    }

}
