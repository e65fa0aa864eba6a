/*
 * Recycler model for one selectable account row in the interactive transfers list. Its bind fills
 * an AccountListAccountHolder from a RenderableAccount and its SyncStatus. It picks the type icon
 * and delegates sub-text, balance and name rendering to the AccountUtil binder. It also sets the
 * accessibility prefix and suffix, the divider, the card section and a click callback carrying the
 * account id.
 */
package com.welnemex.grip.widget.account

import android.view.View
import androidx.annotation.LayoutRes
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

data class InteractiveTransfersAccountListRecyclerModel(
    private val renderableAccount: RenderableAccount,
    private val syncStatus: SyncStatus,
    private val isSelected: Boolean,
    private val showDivider: Boolean,
    private val elevatedSection: CardBackground.Section,
    private val accountListClickListener: (AccountId) -> Unit
) : RecyclerModel<AccountListAccountHolder>() {

    override fun createNewHolder(): AccountListAccountHolder =
        AccountListAccountHolder()

    override fun bind(holder: AccountListAccountHolder) {
        super.bind(holder)

        val viewHolder = holder
        val ctx = viewHolder.itemView.context

        // Only CASH and CREDIT have their own icons. Every other type, including any added later,
        // gets the generic icon.
        val icon = when (renderableAccount.type) {
            DisplayAccountType.CASH -> R.drawable.icon_circle_dollar_24
            DisplayAccountType.CREDIT -> R.drawable.legacy_icon_credit_account
            else -> R.drawable.legacy_icon_other_account
        }

        viewHolder.accountIcon.setImageResource(icon)

        // The chained binder writes the three sub-texts, the balance with its label and progress
        // view, and the resolved display name.
        AccountUtil.bindViews()
            .withSubText(viewHolder.subText1, viewHolder.subText2, viewHolder.subText3, renderableAccount, syncStatus)
            .withBalance(viewHolder.balance, viewHolder.balanceLabel, renderableAccount, syncStatus, viewHolder.progress)
            .withAccountName(viewHolder.accountName, renderableAccount.name.provideString(ctx))

        // Set after withAccountName, so the prefix and suffix apply to the name just bound.
        viewHolder.accountName.setPrefix(renderableAccount.nameAccessibilityPrefix)
        viewHolder.accountName.setSuffix(renderableAccount.nameAccessibilitySuffix.provideString(ctx))

        if (showDivider) {
            viewHolder.divider.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
            viewHolder.divider.visibility = View.GONE
        }

        viewHolder.itemView.apply {
            // The qualified this picks the model's property, since inside apply the receiver is
            // the CardSectionView.
            setElevatedSection(this@InteractiveTransfersAccountListRecyclerModel.elevatedSection)
            // Reassigned on every bind, so a recycled row reports the id of the account it
            // currently shows.
            setOnClickListener { accountListClickListener(renderableAccount.id) }
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.row_interactive_transfers_account
}
