/*
 * Shows the last-updated line of the rewards list, using a holder that finds its views by id
 * rather than through view binding. The holder's bindView stores the item view and the text view.
 * Bind then resolves the string provider against that item view's context.
 */
package com.welnemex.android.account.presentation.rewards

import android.view.View
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

internal data class AccountRewardsUpdatedModel(
    private val lastUpdated: StringProvider,
) : RecyclerModel<AccountRewardsUpdatedModel.AccountRewardsUpdatedHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.view_account_rewards_updated
    }

    override fun createNewHolder(): AccountRewardsUpdatedHolder {
        return AccountRewardsUpdatedHolder()
    }

    override fun bind(holder: AccountRewardsUpdatedHolder) {
        super.bind(holder)

        holder.updatedView.text = lastUpdated.provideString(context = holder.parentView.context)
    }

    class AccountRewardsUpdatedHolder : RecyclerHolder() {

        /**
         * Both fields are lateinit, so bind may run only after bindView has set them, or reading
         * them throws.
         */
        lateinit var parentView: View
        lateinit var updatedView: AccessibleTextView

        override fun bindView(itemView: View) {
            this.parentView = itemView
            this.updatedView = itemView.findViewById(R.id.updated)
        }
    }
}
