/*
 * Binds one account row from an AccountListItemViewState and the row's selection and divider
 * flags. It fills the row's icon, name, three subtext lines, balance and label, progress spinner,
 * selection indicator and divider, and wires the tap and long-press handlers. Rows are recycled,
 * so each visibility, the top margin and the long-press handler are set in both branches on every
 * bind. That way nothing from the row's previous model carries over.
 */
package com.welnemex.android.account.presentation.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.welnemex.android.account.databinding.RowViewAccountListBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil

/**
 * isSelected drives both the indicator and the row's checked state, and showDivider drives both
 * the divider and the row's top margin, so each flag stays consistent across two views.
 */
data class AccountListRecyclerModel(
    val itemViewState: AccountListItemViewState,
    val accountListClickListener: (id: AccountId) -> Unit,
    val organizeClickListener: ((View) -> Unit)?,
    val isSelected: Boolean,
    val showDivider: Boolean,
) : ViewBindingRecyclerModel<RowViewAccountListBinding>(RowViewAccountListBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowViewAccountListBinding>) {
        super.bind(holder)
        val context = holder.views.accountName.context
        holder.views.accountTypeIcon.setImageResource(itemViewState.accountIcon)
        holder.views.accountName.text = itemViewState.accountName.provideString(context)
        holder.views.subtextOne.run {
            // A null first slot hides the line. reset() still runs before render on every bind,
            // whatever the visibility, so a recycled view never renders on top of the previous
            // row's state.
            visibility = if (itemViewState.subtextViewState.first == null) View.GONE else View.VISIBLE
            reset()
            render(
                itemViewState.subtextViewState.first as LastUpdatedChronometerViewState?,
                itemViewState.syncStatus
            )
        }
        holder.views.subtextTwo.run {
            visibility = if (itemViewState.subtextViewState.second == null) View.GONE else View.VISIBLE
            reset()
            render(
                itemViewState.subtextViewState.second as LastUpdatedChronometerViewState?,
                itemViewState.syncStatus
            )
        }
        holder.views.subtextThree.run {
            visibility = if (itemViewState.subtextViewState.third == null) View.GONE else View.VISIBLE
            reset()
            render(
                itemViewState.subtextViewState.third as LastUpdatedChronometerViewState?,
                itemViewState.syncStatus
            )
        }
        // Balance and label have their own alpha values from the view state, so one can be dimmed
        // while the other stays opaque.
        holder.views.amount.text = itemViewState.balance.provideString(context)
        holder.views.amount.alpha = itemViewState.balanceAlpha
        holder.views.amountLabel.text = itemViewState.balanceLabel.provideString(context)
        holder.views.amountLabel.alpha = itemViewState.balanceLabelAlpha

        holder.views.progressBar.visibility = if (itemViewState.showProgress) View.VISIBLE else View.GONE

        holder.views.accountName.apply {
            // The prefix is passed as given, while the suffix is resolved against the context like
            // the other texts.
            setPrefix(itemViewState.nameAccessibilityPrefix)
            setSuffix(itemViewState.nameAccessibilitySuffix.provideString(context))
        }

        holder.views.selectedIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.views.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        holder.views.row.run {
            // The label is required because inside run the bare name isSelected would resolve to
            // the row View's own isSelected property, not this model's flag.
            isChecked = this@AccountListRecyclerModel.isSelected
            // leave a 1dp gap above the row when a divider is shown
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // When showDivider is false the margin is reset to 0, so a recycled row that had a
                // divider loses its gap.
                topMargin =
                    if (showDivider) ViewUtil.dipToPixels(context, 1f).toInt()
                    else 0
            }
            setOnClickListener {
                // The lambda captures this model's id, so a tap reports the account bound at the
                // time of binding.
                accountListClickListener.invoke(itemViewState.id)
            }
            // The long-press handler returns true to consume the event. The elvis branch runs only
            // when organizeClickListener is null, because let returns Unit otherwise, and it
            // clears any handler left from an earlier bind.
            organizeClickListener?.let { safeOrganizeClickListener ->
                setOnLongClickListener {
                    safeOrganizeClickListener.invoke(it)
                    true
                }
            }
                ?: setOnLongClickListener(null)
        }
    }
}
