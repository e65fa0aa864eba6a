/*
 * Renders the footer row of an account list in one of two modes chosen by showOpenAccount. In the
 * split mode, the organize text and an open-account text are separate tap targets with a divider
 * between them. In the collapsed mode, the whole row acts as one organize button with an icon.
 * FootHolder caches the child views in bindView, and bind reads them, so bindView must run first.
 * Both branches set padding, text, duplicate-parent state and visibility on the same views, so a
 * holder bound in one mode is switched over by binding it in the other.
 */
package com.welnemex.android.account.presentation.list

import android.view.View
import android.widget.TextView
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

data class AccountListFooterRecyclerModel(
    val showOpenAccount: Boolean,
    val openAccountText: String,
    val organizeClickListener: (view: View) -> Unit,
    val openAccountClickListener: (view: View) -> Unit
) : RecyclerModel<AccountListFooterRecyclerModel.FootHolder>() {

    override fun getDefaultLayout(): Int = R.layout.row_view_account_list_footer

    override fun createNewHolder(): FootHolder = FootHolder()

    override fun bind(holder: FootHolder) {
        if (showOpenAccount) {
            //Make entire view not clickable, only one of the text fields is clickable.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false

            holder.organize.setOnClickListener(organizeClickListener)
            holder.openAccount.setOnClickListener(openAccountClickListener)
            holder.openAccount.text = openAccountText
            // The text is indented 60dp here and 8dp in the collapsed mode where the icon is
            // shown; each value is converted with ViewUtil.dipToPixels and truncated by toInt.
            ViewUtil.setPaddingLeft(holder.organize, ViewUtil.dipToPixels(holder.organize.context, 60f).toInt())
            holder.organize.setText(R.string.organize)
            // organize is its own click target here, so it must show its own pressed state rather
            // than copying the row's.
            holder.organize.isDuplicateParentStateEnabled = false;

            holder.organizeIcon.visibility = View.GONE
            holder.divider.visibility = View.VISIBLE
            holder.openAccount.visibility = View.VISIBLE
        } else {
            // The row itself runs organizeClickListener; organize is marked non-clickable so
            // touches on the text fall through to the row, and it mirrors the row's pressed state.
            holder.itemView.setOnClickListener(organizeClickListener)
            holder.organize.isClickable = false
            ViewUtil.setPaddingLeft(holder.organize, ViewUtil.dipToPixels(holder.organize.context, 8f).toInt())
            holder.organize.isDuplicateParentStateEnabled = true
            holder.organize.setText(R.string.organize_accounts)

            holder.organizeIcon.visibility = View.VISIBLE
            holder.divider.visibility = View.GONE
            holder.openAccount.visibility = View.GONE
        }
    }

    inner class FootHolder : RecyclerHolder() {
        /**
         * All fields are lateinit and are assigned only in bindView; reading one before then
         * throws.
         */
        lateinit var itemView: View
        lateinit var organize: TextView
        lateinit var organizeIcon: View
        lateinit var divider: View
        lateinit var openAccount: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            organize = itemView.findViewById(R.id.organize)
            organizeIcon = itemView.findViewById(R.id.organize_icon)
            divider = itemView.findViewById(R.id.divider)
            openAccount = itemView.findViewById(R.id.open_an_account)
        }
    }

}
