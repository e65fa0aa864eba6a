package com.welnemex.grip.fragment

import com.welnemex.grip.account.AddConnectionViewModel
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.util.WebsiteUtil
import javax.inject.Inject

/**
 * Container of the add account and add connection processes.
 */
class AccountProcessContainerFragment : BaseFragment() {

    @Inject
    lateinit var mAddConnectionViewModelFactory: AddConnectionViewModel.Factory

    @Inject
    lateinit var mWebsiteUtil: WebsiteUtil

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
