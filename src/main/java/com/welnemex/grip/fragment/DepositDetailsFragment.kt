package com.welnemex.grip.fragment

import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Details of one deposit, with its check images loaded through the session's authenticated image
 * URLs.
 */
class DepositDetailsFragment : BaseFragment() {

    @Inject
    lateinit var factory: AuthenticatedGlideUrlFactory

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
