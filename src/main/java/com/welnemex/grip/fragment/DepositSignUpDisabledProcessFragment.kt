package com.welnemex.grip.fragment

import com.welnemex.grip.module.FragmentComponent

class DepositSignUpDisabledProcessFragment : BaseFragment() {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
