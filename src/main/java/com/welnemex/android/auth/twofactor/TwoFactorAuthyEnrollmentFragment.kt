/*
 * Renders the Authy enrollment form and forwards every user action to
 * TwoFactorAuthyEnrollmentViewModel, which holds the screen's state. Data moves in a loop: text
 * listeners and button clicks call the view model, and the view model publishes a
 * TwoFactorAuthyEnrollmentViewState. render then writes that state back into the same fields,
 * enables the next button, shows the US and Canada text, and renders the confirmation dialog.
 * Dialog button presses and cancellations return through the ViewStateConfirmationDialogFragment
 * callbacks and also go to the view model.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorAuthyEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewState
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.widget.TextDrawable

/**
 * Screen that lets the user enroll in Authy with their email and phone number.
 */
public class TwoFactorAuthyEnrollmentFragment(
    factory: TwoFactorAuthyEnrollmentViewModel.Factory
) : Fragment(R.layout.two_factor_authy_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Built lazily by the supplied factory and scoped to this fragment, so the same instance
     * survives view recreation while the fragment lives.
     */
    public val viewModel: TwoFactorAuthyEnrollmentViewModel by viewModels { factory }
    public val views: TwoFactorAuthyEnrollmentFragmentBinding by viewBindings(TwoFactorAuthyEnrollmentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(views) {
            header.setOnNavigateUpListener { viewModel.onUpClicked() }
            emailEditText.addAfterTextChangedListenerWithString { viewModel.onEmailUpdated(it) }
            countryCodeInput.addAfterTextChangedListenerWithString { viewModel.onCountryCodeUpdated(it) }
            // The plus sign is a leading drawable rather than text, so it is always shown but
            // never reaches the country code listener or the view model.
            countryCodeInput.setCompoundDrawables(
                TextDrawable(
                    text = getString(R.string.plus),
                    color = requireContext().getColorIntFromAttr(R.attr.body_text_primary_color),
                    textSize = resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat(),
                    width = ViewUtil.dipToPixels(context, 18F).toInt(),
                    fontFamilyName = "sans-serif-light"
                ),
                null,
                null,
                null
            )
            phoneNumber.addAfterTextChangedListenerWithString { viewModel.onPhoneNumberUpdated(it) }
            nextButton.setOnClickListener { viewModel.onNextClicked() }
            needHelpButton.setOnClickListener { viewModel.onNeedHelpClicked() }

            viewModel.navigation.observeWith(this@TwoFactorAuthyEnrollmentFragment)
            // Tied to the view lifecycle rather than the fragment, so render stops running once
            // the view is destroyed and never touches a released binding.
            viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        }
    }

    private fun render(viewState: TwoFactorAuthyEnrollmentViewState) {
        with(views) {
            // Each edit goes to the view model and comes back here as state, so text is written
            // only when it differs from what the field already holds.
            emailEditText.setTextIfChanged(viewState.email)
            countryCodeInput.setTextIfChanged(viewState.countryCode)
            // displayPhoneNumber can differ from what was typed, so after a rewrite the cursor is
            // put at the end, where typing continues.
            phoneNumber.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhoneNumber)
            nextButton.isEnabled = viewState.isNextEnabled
            countryCodeTextView.isVisible = viewState.shouldShowUsCanadaText

            // Only the second element of the dialog pair is rendered, under the fixed tag, and
            // null is passed when the state has no dialog.
            this@TwoFactorAuthyEnrollmentFragment.renderConfirmationDialog(
                viewState.dialog?.second,
                CONFIRMATION_DIALOG
            )
        }
    }

    /**
     * The tag is not checked, and only the button type reaches the view model.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    public companion object {

        public const val CONFIRMATION_DIALOG: String = "authyEnrollmentConfirmationDialog"
    }
}
