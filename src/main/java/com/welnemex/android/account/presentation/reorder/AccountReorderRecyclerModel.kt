/*
 * Fills one row of the account reorder list from an AccountListItemViewState and reports when the
 * user presses the row's drag handle. bind writes the name, up to three subtext lines, the balance
 * and its label with their alphas, the progress indicator and the accessibility prefix and suffix
 * into the bound views. A press on the drag handle passes the row's account id to dragListener so
 * the caller can begin a drag.
 */
package com.welnemex.android.account.presentation.reorder

import android.view.MotionEvent
import android.view.View
import com.welnemex.android.account.databinding.RowViewReorderAccountListBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AccountReorderRecyclerModel(
    val itemViewState: AccountListItemViewState,
    val dragListener: (AccountId) -> Unit
) : ViewBindingRecyclerModel<RowViewReorderAccountListBinding>(
    RowViewReorderAccountListBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowViewReorderAccountListBinding>) {
        super.bind(holder)

        val context = holder.views.accountName.context

        holder.views.accountName.text = itemViewState.accountName.provideString(context)

        // Each subtext view is hidden when its state is null. reset runs before render on every
        // bind because a recycled holder may still show another row's content.
        holder.views.subtextOne.visibility = if (itemViewState.subtextViewState.first == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.views.subtextOne.reset()
        holder.views.subtextOne.render(itemViewState.subtextViewState.first, itemViewState.syncStatus)

        holder.views.subtextTwo.visibility = if (itemViewState.subtextViewState.second == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.views.subtextTwo.reset()
        holder.views.subtextTwo.render(itemViewState.subtextViewState.second, itemViewState.syncStatus)

        holder.views.subtextThree.visibility = if (itemViewState.subtextViewState.third == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.views.subtextThree.reset()
        holder.views.subtextThree.render(itemViewState.subtextViewState.third, itemViewState.syncStatus)

        holder.views.amount.text = itemViewState.balance.provideString(context)
        holder.views.amount.alpha = itemViewState.balanceAlpha

        holder.views.amountLabel.text = itemViewState.balanceLabel.provideString(context)
        holder.views.amountLabel.alpha = itemViewState.balanceLabelAlpha

        // The progress bar is visible only while showProgress is true, and is removed from layout
        // otherwise.
        holder.views.progressBar.visibility = if (itemViewState.showProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The prefix is passed as it is, while the suffix is first resolved to a string with the
        // view's context.
        holder.views.accountName.setPrefix(itemViewState.nameAccessibilityPrefix)
        holder.views.accountName.setSuffix(itemViewState.nameAccessibilitySuffix.provideString(context))

        // The listener is replaced on every bind, so a recycled holder reports the current row's
        // id. It fires on ACTION_DOWN, so the drag starts as soon as the handle is touched.
        // Returning false leaves the event unconsumed.
        holder.views.dragHandle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragListener(itemViewState.id)
            }
            false
        }
    }
}
