/*
 * Fills one transaction list row from a transaction, either for an account's transaction list or
 * for a search result. Both public entry points set the checked state and selection indicator,
 * then hand off to private helpers for the name, amount and status line. The list variant also
 * sets the click listener and the running balance. The search variant takes its amount format from
 * the account type and hides the running balance. Rows with either pending status show the name
 * and amount in the secondary color and in italics, and the status line prefers a note over tags.
 */
package com.welnemex.android.transaction.view

import android.graphics.Typeface
import android.view.View
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.sortedIgnoreCase
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * A null runningBalanceType hides the running balance, and the caller's amountFormatter is used
 * for the amount only.
 */
fun TransactionListRowContentBinding.populate(
    transaction: Transaction,
    tags: List<String>,
    isSelected: Boolean,
    runningBalanceType: RunningBalanceType?,
    amountFormatter: DecimalFormat,
    rowClickListener: (View) -> Unit
) {
    root.isChecked = isSelected
    selectedIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
    // The listener receives the clicked root view and replaces any listener set by an earlier call
    // on this binding.
    root.setOnClickListener { rowClickListener(it) }

    populateDisplayName(transaction)
    populateAmount(transaction, amountFormatter)
    populateStatus(transaction, tags)
    populateRunningBalance(transaction, runningBalanceType)
}

/**
 * No click listener is set here, and the amount formatter is chosen from the account type rather
 * than passed in.
 */
fun TransactionListRowContentBinding.populateForSearch(
    displayTransaction: DisplayTransaction,
    isSelected: Boolean
) {
    root.isChecked = isSelected
    selectedIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
    populateDisplayName(displayTransaction.transaction)
    populateAmount(
        displayTransaction.transaction,
        TransactionUtil.getAmountDecimalFormat(displayTransaction.account.type)
    )
    // GONE rather than the INVISIBLE used by the list variant, so a search row keeps no empty slot
    // for the balance.
    runningBalance.visibility = View.GONE
    populateSearchStatus(displayTransaction)
}

private fun TransactionListRowContentBinding.populateDisplayName(transaction: Transaction) {
    // Both pending statuses give the secondary color and italics; any other status gives the
    // primary color and upright text.
    val (textColorAttr, textStyle) = when (transaction.pendingStatus) {
        TransactionPendingStatus.WELNEMEX_PENDING,
        TransactionPendingStatus.INSTITUTION_PENDING ->
            R.attr.body_text_secondary_color to Typeface.create(
                "sans-serif-medium",
                Typeface.ITALIC
            )

        else ->
            R.attr.body_text_primary_color to Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
    displayName.setTypeface(textStyle)
    displayName.setTextColor(getColorIntFromAttr(displayName.context, textColorAttr))
    displayName.text =
        TransactionUtil.getDisplayName(transaction.displayName, transaction.filteredMemo)
}

private fun TransactionListRowContentBinding.populateAmount(
    transaction: Transaction,
    amountFormatter: DecimalFormat
) {
    val (textColorAttr, textStyle) = when (transaction.pendingStatus) {
        TransactionPendingStatus.WELNEMEX_PENDING,
        TransactionPendingStatus.INSTITUTION_PENDING ->
            R.attr.body_text_secondary_color to Typeface.create(
                "sans-serif-medium",
                Typeface.ITALIC
            )

        else ->
            if (transaction.amount > BigDecimal.ZERO) {
                R.attr.body_text_deposit_color
            } else {
                R.attr.body_text_primary_color
            } to Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
    amount.setTypeface(textStyle)
    amount.setTextColor(getColorIntFromAttr(displayName.context, textColorAttr))
    // Sign, grouping and decimals all come from the formatter; this method only picks the color
    // and style.
    amount.text = amountFormatter.format(transaction.amount)
}

private fun TransactionListRowContentBinding.populateStatus(
    transaction: Transaction,
    tags: List<String>
) {
    // A note wins over tags: a non-empty note gives the document icon and note label even when
    // tags exist, and an empty note counts as none; otherwise the tags are sorted ignoring case,
    // so "A" comes before "b", then joined with commas.
    val statusText: Triple<Int, Int, String>? =
        transaction.notes.filter { it.isNotEmpty() }.orNull()?.let { notes ->
            Triple(R.drawable.icon_document, R.string.note, notes)
        }
            ?: if (tags.isNotEmpty()) {
                Triple(
                    R.drawable.icon_tag,
                    R.string.tags,
                    StringUtil.buildCommaSeparatedString(tags.sortedIgnoreCase())
                )
            } else {
                null
            }

    statusText?.let { (iconResId, labelResId, text) ->
        statusIcon.setImageResource(iconResId)
        status.setPrefix(labelResId)
        status.text = text
        statusIcon.visibility = View.VISIBLE
        status.visibility = View.VISIBLE
    }
        ?: run {
            // INVISIBLE keeps the icon and text space in the layout instead of collapsing it.
            statusIcon.visibility = View.INVISIBLE
            status.visibility = View.INVISIBLE
        }
}

private fun TransactionListRowContentBinding.populateSearchStatus(
    displayTransaction: DisplayTransaction
) {
    // Same note-over-tags rule as the list row, but the tags are read from the DisplayTransaction.
    val statusText: Triple<Int, Int, String>? =
        displayTransaction.transaction.notes.filter { it.isNotEmpty() }.orNull()?.let { notes ->
            Triple(R.drawable.icon_document, R.string.note, notes)
        }
            ?: if (displayTransaction.tags.isNotEmpty()) {
                Triple(
                    R.drawable.icon_tag,
                    R.string.tags,
                    StringUtil.buildCommaSeparatedString(displayTransaction.tags.sortedIgnoreCase())
                )
            } else {
                null
            }

    statusText?.let { (iconResId, labelResId, text) ->
        statusIcon.setImageResource(iconResId)
        status.setPrefix(labelResId)
        status.text = text
        val textColor = getColorIntFromAttr(status.context, R.attr.body_text_highlight_color)
        // Both branches set the text color, so a view bound earlier through the other branch never
        // keeps its old color.
        status.setTextColor(textColor)
        statusIcon.visibility = View.VISIBLE
        status.visibility = View.VISIBLE
    }
        ?: run {
            // With no note and no tags, a search row shows the account name without an icon, and
            // is read without the label of a note or tags it showed before.
            status.setPrefix(null)
            status.text = displayTransaction.account.name
            val textColor = getColorIntFromAttr(status.context, R.attr.body_text_secondary_color)
            status.setTextColor(textColor)
            statusIcon.visibility = View.GONE
            status.visibility = View.VISIBLE
        }
}

private fun TransactionListRowContentBinding.populateRunningBalance(
    transaction: Transaction,
    runningBalanceType: RunningBalanceType?
) {
    // Only shown when both a sequence and a running balance are present
    val runningBalanceValue: Option<BigDecimal> =
        Some(transaction)
            .filter { record ->
                when (runningBalanceType) {
                    /**
                     * POSTED hides the balance for either pending status, ALL shows it for any
                     * transaction, and a null or any other type hides it.
                     */
                    RunningBalanceType.POSTED -> !record.isPending
                    RunningBalanceType.ALL -> true
                    else -> false
                }
            }
            .flatMap { record ->
                record.sequence.and(record.runningBalance)
            }

    // A None result leaves the balance slot INVISIBLE, so its space stays in the layout.
    when (runningBalanceValue) {
        is Some -> {
            runningBalance.text =
                DecimalFormatUtil.getDecimalFormatter().format(runningBalanceValue.value)
            runningBalance.visibility = View.VISIBLE
        }

        is None -> runningBalance.visibility = View.INVISIBLE
    }
}

/**
 * True for either pending status; within this file it is used only by the POSTED running balance
 * filter.
 */
private val Transaction.isPending: Boolean
    get() =
        when (pendingStatus) {
            TransactionPendingStatus.WELNEMEX_PENDING,
            TransactionPendingStatus.INSTITUTION_PENDING -> true

            else -> false
        }
