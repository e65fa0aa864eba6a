/*
 * Binds one payee row: nickname, optional name and account number, icon and card position. A tap
 * on the row reports the payee id.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.databinding.RowPayeeBinding

/** One payee in the payee list. Tapping it reports the payee's id. */
data class PayeeRecyclerModel(
    val nickname: String,
    val name: String?,
    val accountNumber: String?,
    @DrawableRes val icon: Int,
    val cardSection: CardBackground.Section,
    val showDivider: Boolean,
    val payeeId: PayeeId,
    val payeeClickListener: (PayeeId) -> Unit,
) : ViewBindingRecyclerModel<RowPayeeBinding>(RowPayeeBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowPayeeBinding>) {
        super.bind(holder)
        holder.views.run {
            root.setElevatedSection(cardSection)
            icon.setImageResource(this@PayeeRecyclerModel.icon)
            nickname.text = this@PayeeRecyclerModel.nickname
            // The controller passes null for a name that equals the nickname, which hides this
            // line. Visibility is set on every bind because rows are reused.
            name.text = this@PayeeRecyclerModel.name
            name.isVisible = this@PayeeRecyclerModel.name != null
            accountNumber.text = this@PayeeRecyclerModel.accountNumber
            // The account number arrives already formatted with its prefix, or null when the payee
            // type has none.
            accountNumber.isVisible = this@PayeeRecyclerModel.accountNumber != null
            divider.isVisible = showDivider
            root.setOnClickListener { payeeClickListener(payeeId) }
        }
    }
}
