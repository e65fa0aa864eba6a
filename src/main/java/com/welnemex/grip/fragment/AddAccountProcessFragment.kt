/*
 * Overrides inject so the component fills mFactory as well as the inherited bus; the fragment adds
 * nothing else to BaseFragment.
 */
package com.welnemex.grip.fragment

import com.welnemex.grip.account.AddAccountViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * The add account process, shown in [AccountProcessContainerFragment].
 */
class AddAccountProcessFragment : BaseFragment() {

    @Inject
    lateinit var mFactory: AddAccountViewModelFactory

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
