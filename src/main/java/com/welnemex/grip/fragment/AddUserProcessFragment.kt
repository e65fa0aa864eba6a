package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.welnemex.grip.GripApplication
import com.welnemex.grip.module.FragmentComponent

/**
 * Adds a profile: the session of the current user is closed and the app starts again at sign-in
 * for a new, blank user. It shows progress until the app relaunches.
 */
class AddUserProcessFragment : BaseFragment() {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            GripApplication.gripUserSessionManager.addUser()
        }
    }
}
