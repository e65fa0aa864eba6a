/*
 * Shows account-type filter choices in a floating-label spinner, where each item is an optional
 * DisplayAccountType and an empty Option stands for no filter. The same mapping from value to
 * string resource serves both the visible label and the accessibility text.
 */
package com.welnemex.android.account.view

import android.content.Context
import android.widget.TextView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.R
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.DisplayAccountType.BORROWED
import com.welnemex.android.account.model.DisplayAccountType.CASH
import com.welnemex.android.account.model.DisplayAccountType.CREDIT
import com.welnemex.android.account.model.DisplayAccountType.INVESTMENTS
import com.welnemex.android.common.ui.welnemex.widget.FloatingLabelSpinnerAdapter

/**
 * The adapter uses separate layouts for the closed item and the checked item in the dropdown.
 */
class AccountTypeSpinnerAdapter(context: Context, objects: List<Option<DisplayAccountType>>) :
    FloatingLabelSpinnerAdapter<Option<DisplayAccountType>>(
        context,
        objects,
        R.layout.spinner_item,
        R.layout.spinner_item_checked
    ) {

    /**
     * Both `when` blocks are expressions, so adding a DisplayAccountType constant fails to compile
     * until it is mapped here and in getAccessibilityText.
     */
    override fun populateText(item: Option<DisplayAccountType>, textView: TextView) {
        val stringRes = when (item) {
            is Some -> when (item.value) {
                CASH -> R.string.cash
                CREDIT -> R.string.credit
                BORROWED -> R.string.borrowed
                INVESTMENTS -> R.string.investments
            }
            is None -> R.string.all_accounts
        }
        textView.setText(stringRes)
    }

    /**
     * The cast is unchecked, so it depends on every item passed in being an Option of
     * DisplayAccountType.
     */
    override fun getAccessibilityText(position: Int): String {
        val accountText = when (val item = getItem(position) as Option<DisplayAccountType>) {
            is Some -> {
                when (item.value) {
                    CASH -> context.getString(R.string.cash)
                    CREDIT -> context.getString(R.string.credit)
                    BORROWED -> context.getString(R.string.borrowed)
                    INVESTMENTS -> context.getString(R.string.investments)
                }
            }

            is None -> context.getString(R.string.all)
        }
        // The type text is formatted into the filter_accounts_by template, so a screen reader
        // hears a filter phrase rather than the bare label.
        return context.getString(R.string.filter_accounts_by, accountText)
    }
}
