/*
 * Describes one selectable transfer-account row and writes it into a
 * TransferAccountSelectionHolder when the list binds it. bind reads the views that bindView filled
 * in and turns each StringProvider into text through the row's context. It then styles the row by
 * its selection and enabled state and passes clicks back through the two listener lambdas.
 */
package com.welnemex.grip.transfer.scheduled

import android.graphics.Typeface
import android.view.View

import androidx.core.view.isVisible

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

data class TransferAccountSelectionModel(
    val id: TransferAccountId,
    val name: StringProvider,
    val numbers: StringProvider,
    val secondaryText: StringProvider?,
    val balanceLabel: StringProvider?,
    val secondaryTextVisibility: Int,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val monthlyLimitWarningData: MonthlyLimitWarningData?,
    val limitInfoClickListener: (StringProvider) -> Unit,
    val transferAccountClickListener: (TransferAccountId) -> Unit
) : RecyclerModel<TransferAccountSelectionHolder>() {

    override fun createNewHolder() = TransferAccountSelectionHolder()

    override fun getDefaultLayout() = R.layout.view_transfer_account_selection_row

    override fun bind(holder: TransferAccountSelectionHolder) {
        super.bind(holder)
        val context = holder.name.context
        holder.name.text = name.provideString(context)
        // The account numbers pass through AccountUtil before display instead of being shown as
        // provided.
        holder.numbers.text = AccountUtil.truncateWithSinglePaddingAndParens(numbers.provideString(context))
        holder.secondaryText.text = secondaryText?.provideString(context)
        holder.secondaryText.visibility = secondaryTextVisibility
        holder.balanceLabel.text = balanceLabel?.provideString(context)
        // The balance label reuses secondaryTextVisibility, so both lines show or hide together.
        holder.balanceLabel.visibility = secondaryTextVisibility
        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE

        // Disabled rows use the light font family, and the same typeface goes to all four text
        // views.
        val typeface = Typeface.create(if (isEnabled) "sans-serif" else "sans-serif-light", Typeface.NORMAL)
        holder.name.typeface = typeface
        holder.numbers.typeface = typeface
        holder.secondaryText.typeface = typeface
        holder.balanceLabel.typeface = typeface

        // Selection is checked first, so a row that is both selected and disabled still gets the
        // theme color.
        val colorAttrId = when {
            isSelected -> R.attr.body_text_theme_color
            isEnabled -> R.attr.body_text_primary_color
            else -> R.attr.body_text_secondary_color
        }
        val color = context.getColorIntFromAttr(colorAttrId)
        holder.name.setTextColor(color)
        holder.numbers.setTextColor(color)
        holder.checkMark.setImageColor(color)

        // Visibility is set on every bind, so a holder bound to a model without warning data hides
        // the container.
        holder.limitContainer.isVisible = monthlyLimitWarningData != null
        monthlyLimitWarningData?.let {
            holder.limitContainer.setOnClickListener {
                // The listener receives the limitWarning text, not the button text shown in the
                // row.
                limitInfoClickListener.invoke(monthlyLimitWarningData.limitWarning)
            }
            holder.limitInfoText.text = monthlyLimitWarningData.buttonText.provideString(context)
            holder.limitInfoText.setTextColor(
                context.getColorIntFromAttr(monthlyLimitWarningData.buttonTextColor)
            )
            holder.limitInfoIcon.setImageColor(
                context.getColorIntFromAttr(monthlyLimitWarningData.buttonTextColor)
            )
        }


        // The row reports its id on click whether or not isEnabled is true.
        holder.row.setOnClickListener { transferAccountClickListener.invoke(id) }
    }
}
