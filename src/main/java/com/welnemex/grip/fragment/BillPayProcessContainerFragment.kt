package com.welnemex.grip.fragment

import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Container of the bill pay process. It knows whether the institution runs bill pay on a separate
 * service, as the session tells at injection.
 */
class BillPayProcessContainerFragment : BaseFragment() {

    @Inject
    lateinit var mSeparateBillPayManager: HasSeparateBillPayManager

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
