/*
 * Holds the display data for one card row and writes it onto a RowCardManagementV2Binding when the
 * recycler binds the row. Tapping the row's card layout passes this row's account and card ids to
 * paymentCardClickListener.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.text.SpannableStringBuilder
import android.view.View
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.RowCardManagementV2Binding
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

data class CardManagementDashboardListItemModel(
    val cardId: CardId,
    val accountId: AccountId?,
    val title: String,
    val subText: SpannableStringBuilder,
    val isPrimaryCard: Boolean,
    val showCardDivider: Boolean,
    val cardNumberContentDescription: String,
    val paymentCardClickListener: (AccountId, CardId) -> Unit,
    val togglePaymentCardClickListener: (CardId, CardType, Boolean) -> Unit
) : ViewBindingRecyclerModel<RowCardManagementV2Binding>(RowCardManagementV2Binding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowCardManagementV2Binding>) {
        super.bind(holder)
        with(holder.views) {
            cardLayout.setOnClickListener {
                // A row with a null accountId still renders, but taps on it do nothing, because
                // the listener needs a non-null AccountId.
                accountId?.let { paymentCardClickListener(it, cardId) }
            }
            cardTitle.text = title
            cardSubtext.text = subText
            cardSubtext.contentDescription = cardNumberContentDescription
            // GONE rather than INVISIBLE, so a hidden chip or divider takes no space in the row.
            primaryChip.visibility = if (isPrimaryCard) View.VISIBLE else View.GONE
            cardDivider.visibility = if (showCardDivider) View.VISIBLE else View.GONE
        }
    }
}
