/*
 * Shows one padded text view with the no-accounts message; it reads no arguments and keeps no
 * state.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnemex.grip.R
import com.welnemex.grip.module.FragmentComponent

/** Tells the user that none of their accounts can be signed up for remote deposits. */
class DepositSignUpNoAccountsProcessFragment : BaseFragment() {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // 16 dp is turned into pixels and cut to an int: at density 2.0 that is 32 px on every
            // side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setText(R.string.no_deposit_accounts_available)
        }
}
