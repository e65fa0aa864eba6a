package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.user.usecase.UserProfileService
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Remote deposit sign-up: reads the institution's sign-up abilities and the accounts that can be
 * signed up, then shows in its place the sign-up that fits (turned off, no accounts, or the accounts
 * to enroll, chosen one by one when the institution signs up by account, else all of them).
 */
class DepositSignUpProcessFragment : BaseFragment() {

    @Inject
    lateinit var mSchedulers: SchedulerProvider

    @Inject
    lateinit var mUserProfileService: UserProfileService

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val abilities = withContext(Dispatchers.IO) { GripApplication.injectableComponent.institutionAbilityProvider.provideData() }
            val accounts = withContext(Dispatchers.IO) { DepositSignUpAccountsProvider().provideData().orEmpty() }
            val signUp = when {
                !abilities.rdcOnboardingEnabled -> DepositSignUpDisabledProcessFragment()
                accounts.isEmpty() -> DepositSignUpNoAccountsProcessFragment()
                else -> DepositSignUpByAccountProcessFragment.newInstance(abilities.rdcOnboardingByAccount)
            }
            parentFragmentManager.beginTransaction().replace(R.id.fragment_frame, signUp).commit()
        }
    }
}
