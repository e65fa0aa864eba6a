/*
 * Wires the credential layout to BillPayLoginViewModel: Submit sends the typed username and
 * password, and the view model's state drives the button's progress and the error view. Skip pops
 * this screen off the back stack directly, and any other navigation comes from the view model's
 * navigation events. onResume sets the toolbar, the background and the highlighted drawer item
 * each time the screen comes to the front.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.payment.R
import com.welnemex.android.payment.presentation.BillPayLoginViewModel
import com.welnemex.android.signin.view.SignInErrorView

/** Bill pay's own sign-in before payments open, in the fields of the sign-in's bill pay step; Skip leaves payments. */
class BillPayLoginFragment(factory: BillPayLoginViewModel.Factory) : Fragment(R.layout.fragment_bill_pay_credentials) {

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes but
     * not leaving the screen.
     */
    private val viewModel: BillPayLoginViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val username = view.findViewById<EditText>(R.id.username)
        val password = view.findViewById<EditText>(R.id.password)
        val submit = view.findViewById<BodyFooterButtonView>(R.id.submit_button)
        val error = view.findViewById<SignInErrorView>(R.id.error_view)
        // The fields are read at click time; empty fields are sent as empty strings, with no check
        // here.
        submit.setOnButtonClickListener { viewModel.onSubmit(username.text.toString(), password.text.toString()) }
        view.findViewById<View>(R.id.skip_button).setOnClickListener { findNavController().popBackStack() }
        // Observing with viewLifecycleOwner stops the callback once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            submit.showProgress(state.showingProgress)
            // The shown text is always the fixed bill pay failure string, never a message from the
            // server.
            if (state.refused) error.showError(getString(R.string.sign_in_bill_pay_failed)) else error.hideError()
        }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.bill_pay),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
    }
}
