/*
 * Fills one list row's four text views from a NounInfo, adding a pending label to the details and
 * rendering the amount by its variant. Whether the amount is a pending transaction and whether it
 * is positive then decide italics, bold weight and colors. The two shared currency formatters are
 * picked per account type by formatter.
 */
package com.welnemex.conversations.conversation.list

import android.graphics.Typeface
import android.widget.TextView
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.noun.model.NounAmount_String
import com.welnemex.conversations.noun.model.NounAmount_TransactionAmount
import com.welnemex.conversations.noun.model.NounAmount_Unit
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.TransactionAmount
import com.welnemex.conversations.noun.model.getTransactionAmount
import com.example.conversations.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

internal object NounBinder {

    /**
     * Sign handling is rewritten so positive values get a leading plus and negative ones lose
     * their sign: with a $ symbol, 12.5 becomes +$12.50 and -12.5 becomes $12.50.
     */
    private val amountDecimalFormatter: DecimalFormat = (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).apply {
        currency.symbol.let {
            positivePrefix = "+$it" // To format the plus sign
            negativePrefix = it // To remove the negative sign
        }
        // Cleared so negative values also end with no suffix.
        negativeSuffix = ""
    }

    /**
     * The signs are inverted here: 30 becomes -$30.00 and -30 becomes $30.00.
     */
    private val creditAndDebtAccountAmountFormatter = (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).apply {
        currency.symbol.let {
            positivePrefix = "-$it" // Format the minus sign
            negativePrefix = it // To remove the negative sign
        }
        negativeSuffix = ""
    }

    fun bindNoun(nounInfo: NounInfo,
                 title: TextView,
                 amount: TextView,
                 details: TextView,
                 description: TextView) {

        val context = title.context
        val bodyTextPrimaryColor = context.getColorIntFromAttr(R.attr.body_text_primary_color)
        val bodyTextSecondaryColor = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        // Both flags are false whenever the amount is not a transaction amount; deposit needs a
        // strictly positive value, so zero counts as neither.
        val pending = nounInfo.amount.getTransactionAmount()?.pending == true
        val deposit = nounInfo.amount.getTransactionAmount()
            ?.let { it.amount > BigDecimal.ZERO } == true
        title.text = nounInfo.title

        // The first lambda gives empty text; otherwise pending details read as the pending string,
        // a dash, then the details.
        details.text = nounInfo.details.fold({ "" }, {
            if (pending) {
                it.let {
                    details.resources.getString(R.string.pending) + " - " + it
                }
            } else {
                it
            }
        })

        // Plain-text amounts are shown unformatted; only transaction amounts go through a currency
        // formatter.
        amount.text = when (nounInfo.amount) {
            is NounAmount_Unit -> ""
            is NounAmount_String -> nounInfo.amount.value
            is NounAmount_TransactionAmount -> {
                val transactionAmount = nounInfo.amount.value
                formatter(transactionAmount.accountType).format(transactionAmount.amount)
            }
        }

        description.text = nounInfo.description.fold({ "" }, { it })

        // Pending rows are italic throughout; otherwise title and amount are bold and the rest
        // normal. Every view is restyled on each call, so a view bound again keeps nothing from
        // its previous item.
        val textDisplayType = if (pending) Typeface.ITALIC else Typeface.BOLD
        val lightDisplayType = if (pending) Typeface.ITALIC else Typeface.NORMAL
        title.setTypeface(null, textDisplayType)
        details.setTypeface(null, lightDisplayType)
        amount.setTypeface(null, textDisplayType)
        description.setTypeface(null, lightDisplayType)

        // Pending wins over deposit, so a pending positive amount still gets the secondary color.
        amount.setTextColor(
            when {
                pending -> bodyTextSecondaryColor
                deposit -> context.getColorIntFromAttr(R.attr.body_text_deposit_color)
                else -> context.getColorIntFromAttr(R.attr.body_text_primary_color)
            }
        )
        title.setTextColor(if (pending) bodyTextSecondaryColor else bodyTextPrimaryColor)
        details.setTextColor(bodyTextSecondaryColor)
        description.setTextColor(bodyTextSecondaryColor)
    }

    /**
     * Only DEBT_OR_LINE_OF_CREDIT gets the sign-inverting formatter; every other account type uses
     * the plus-sign one.
     */
    private fun formatter(accountType: TransactionAmount.AccountType) = when (accountType) {
        TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT -> creditAndDebtAccountAmountFormatter
        else -> amountDecimalFormatter
    }

}
