package com.welnemex.grip.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent

/**
 * The first sign-in screen: the institution's logo while the sign-in view model decides where
 * sign-in starts.
 */
class SignInStartupFragment : BaseFragment() {

    companion object {
        fun newInstance(): SignInStartupFragment = SignInStartupFragment()
    }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sign_in_startup, container, false)
}
