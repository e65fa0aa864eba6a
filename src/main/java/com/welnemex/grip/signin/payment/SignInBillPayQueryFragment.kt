/*
 * Asks a yes-or-no question during sign-in and reports the answer to the activity-scoped view
 * model it shares with the bill pay credentials screen. onCreateView binds the two answer buttons.
 * The screen observes no state, so what happens after an answer is decided by the view model and
 * not by this fragment.
 */
package com.welnemex.grip.signin.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class SignInBillPayQueryFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * activityViewModels returns the same SignInViewModel instance that the other sign-in screens
     * in the host activity use.
     */
    private val viewModel: SignInBillPayViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    lateinit var headerView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bill_pay_query, container, false)

        headerView = view.findViewById(R.id.header_view)

        // Both buttons are looked up as plain View, because they only need a click listener.
        val yesButton = view.findViewById<View>(R.id.yes_button)
        val noButton = view.findViewById<View>(R.id.no_button)

        yesButton.setOnClickListener { viewModel.onBillPayQueryYes() }
        noButton.setOnClickListener { viewModel.onBillPayQueryNo() }

        return view
    }

    override fun onResume() {
        super.onResume()
        // On every resume, accessibility focus moves to the header after a delay value of 500.
        AccessibilityUtil.delayedEventFocusForAccessibility(headerView, 500)
    }

    companion object {
        /**
         * Needs no arguments, because the answer is passed straight to the shared view model.
         */
        fun newInstance(): SignInBillPayQueryFragment {
            return SignInBillPayQueryFragment()
        }
    }
}
