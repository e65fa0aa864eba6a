/*
 * Builds NounInfo records from transactions, accounts and payments, stamping each with the same
 * source and a type string, and tests received nouns against those same constants. The is* checks
 * let other code, such as the noun details view state, decide which kind of object a noun names,
 * so the strings written here and those matched there must stay equal. Each builder fills title,
 * details, amount and description in its own way.
 */
package com.welnemex.android.conversations.noun

import android.content.Context
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.conversations.noun.account.DisplayAccountNoun
import com.welnemex.android.conversations.noun.payment.DisplayPaymentNoun
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounAmount
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.TransactionAmount
import java.text.DateFormat
import java.util.Date

/**
 * Turns the app's transactions, accounts and payments into the nouns a conversation carries, and
 * tells which app object a received noun names.
 */
object NounInfoCreator {
    /**
     * These strings are stored inside nouns; a noun already carrying an older value would no
     * longer pass the is* checks below.
     */
    const val SOURCE = "Welnemex"
    const val TYPE_TRANSACTION = "Transaction"
    const val TYPE_ACCOUNT = "Account"
    const val TYPE_PAYMENT = "Payment"

    /**
     * Details hold the account name and description the transaction date in medium date format;
     * the amount is flagged pending for either the institution or the Welnemex pending status.
     */
    fun toNounInfo(transaction: Transaction, account: Account): NounInfo =
        NounInfo(
            source = SOURCE,
            type = TYPE_TRANSACTION,
            referenceId = transaction.id.id,
            title = TransactionUtil.getDisplayName(transaction.displayName, transaction.filteredMemo),
            details = Some(account.name),
            amount = NounAmount.TransactionAmount(
                TransactionAmount(
                    transaction.amount,
                    account.type.toNounAccountType(),
                    transaction.pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING ||
                        transaction.pendingStatus == TransactionPendingStatus.WELNEMEX_PENDING
                )
            ),
            description = Some(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(transaction.date))),
        )

    /**
     * Title and balance are resolved through the given context, details mask the account numbers,
     * and description holds the institution name.
     */
    fun toNounInfo(context: Context, account: DisplayAccountNoun): NounInfo =
        NounInfo(
            source = SOURCE,
            type = TYPE_ACCOUNT,
            referenceId = account.id.id,
            title = account.name.provideString(context),
            details = Some(AccountFormatting.maskAccountNumberWrappedInParens(account.accountNumbers)),
            amount = NounAmount.String(account.balance.provideString(context)),
            description = Some(account.institutionName),
        )

    /**
     * dateModel picks which date becomes details: estimated arrival for DUE_DATE, process date for
     * PROCESSING_DATE. The when is exhaustive, so a new DateModel value must be handled here
     * before this compiles.
     */
    fun toNounInfo(partialPayment: PartialPayment, payee: Payee, dateModel: DateModel): NounInfo =
        NounInfo(
            source = SOURCE,
            type = TYPE_PAYMENT,
            referenceId = partialPayment.id.id,
            title = payee.nickname,
            details = Some(
                DateFormatUtil.getSingleDateFormat(
                    when (dateModel) {
                        DateModel.DUE_DATE -> partialPayment.estimatedArrival
                        DateModel.PROCESSING_DATE -> partialPayment.processDate
                    }
                )
            ),
            amount = NounAmount.String(DecimalFormatUtil.getCurrencyFormatter().format(partialPayment.amount)),
            description = None,
        )

    /**
     * An absent date model falls back to PROCESSING_DATE, and the paying account's name fills the
     * description that the three-argument builder leaves empty.
     */
    fun toNounInfo(payment: DisplayPaymentNoun): NounInfo =
        toNounInfo(payment.partialPayment, payment.payee, payment.dateModel.fold({ DateModel.PROCESSING_DATE }, { it }))
            .copy(description = Some(payment.account.name))

    /**
     * Source and type must both match, so a noun with the same type but another source is not
     * treated as one of the app's objects.
     */
    fun isWelnemexTransaction(noun: Noun): Boolean = noun.source == SOURCE && noun.type == TYPE_TRANSACTION

    fun isWelnemexAccount(noun: Noun): Boolean = noun.source == SOURCE && noun.type == TYPE_ACCOUNT

    fun isWelnemexPayment(noun: Noun): Boolean = noun.source == SOURCE && noun.type == TYPE_PAYMENT

    /**
     * Debt and line of credit fall into one noun category; every type apart from these and deposit
     * becomes OTHER.
     */
    private fun AccountType.toNounAccountType(): TransactionAmount.AccountType = when (this) {
        AccountType.DEPOSIT -> TransactionAmount.AccountType.DEPOSIT
        AccountType.DEBT, AccountType.LINE_OF_CREDIT -> TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT
        else -> TransactionAmount.AccountType.OTHER
    }
}

/** The noun of an account, as the "ask us about this" sheet attaches it. */
fun Account.toNounInfo(context: Context): NounInfo =
    NounInfo(
        source = NounInfoCreator.SOURCE,
        type = NounInfoCreator.TYPE_ACCOUNT,
        referenceId = id.id,
        title = name,
        details = Some(AccountFormatting.maskAccountNumberWrappedInParens(numbers)),
        amount = NounAmount.String(DecimalFormatUtil.getCurrencyFormatter().format(balance)),
        description = None,
    )
