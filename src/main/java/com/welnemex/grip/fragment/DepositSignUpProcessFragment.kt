package com.welnemex.grip.fragment

import com.welnemex.android.user.usecase.UserProfileService
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Remote deposit sign-up.
 */
class DepositSignUpProcessFragment : BaseFragment() {

    @Inject
    lateinit var mSchedulers: SchedulerProvider

    @Inject
    lateinit var mUserProfileService: UserProfileService

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
