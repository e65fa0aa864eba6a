/*
 * Shows a DepositSignUpDisabledProcessView built from the inflater's context as its whole view. It
 * reads no arguments and keeps no state, so the no-argument constructor is all that creates it.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView

/** Tells the user that the institution has remote deposit sign-up turned off. */
class DepositSignUpDisabledProcessFragment : BaseFragment() {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DepositSignUpDisabledProcessView(inflater.context)
}
