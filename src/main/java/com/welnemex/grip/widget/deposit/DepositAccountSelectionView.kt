package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

/**
 * The accounts a check can be deposited to, one button each.
 */
class DepositAccountSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: ((DisplayDepositAccount) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOptions(accounts: List<DisplayDepositAccount>) {
        removeAllViews()
        accounts.forEach { account ->
            addView(Button(context).apply {
                text = account.linkedAccountInfo
                    ?.let { "${it.accountName} ${it.accountNumbers}" }
                    ?: account.depositAccount.name
                setOnClickListener { listener?.invoke(account) }
            })
        }
    }

    fun setOnOptionSelectedListener(listener: (DisplayDepositAccount) -> Unit) {
        this.listener = listener
    }
}
