/*
 * Shows a screen where the user picks whether a password-reset link goes to their phone or their
 * email. Taps and dialog results are passed to the shared sign-in view model, and the screen is
 * redrawn from the view state it publishes. onViewCreated sets up the listeners and then starts
 * observing. Each emission calls render, which sets the header text, row visibility and row texts,
 * and shows or clears the progress and error dialogs by their tags.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.databinding.RecoveryMagicLinkChannelSelectionFragmentBinding
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

/**
 * The factory lambda is called only when viewModel is first read. The implemented Callbacks
 * interface is how the confirmation dialog reports button presses and cancellation back here.
 */
class RecoveryMagicLinkChannelSelectionFragment(
    private val viewModelFactory: () -> SignInViewModelFactory,
) : Fragment(R.layout.recovery_magic_link_channel_selection_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    // The activity-scoped sign-in view model drives this screen.
    private val viewModel: RecoveryMagicLinkChannelSelectionViewModel by activityViewModels<SignInViewModel> { viewModelFactory.invoke().create() }
    private val views: RecoveryMagicLinkChannelSelectionFragmentBinding by viewBindings(RecoveryMagicLinkChannelSelectionFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.run {
            with(header) {
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                subTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@RecoveryMagicLinkChannelSelectionFragment.resources.getDimension(R.dimen.medium_text_size)
                )
                setOnNavigateUpListener(viewModel::onRecoveryMagicLinkChannelSelectionUpClicked)
            }
            phoneNumberLayout.setOnSingleClickListener {
                viewModel.onRecoveryMagicLinkChannelSelectionPhoneSelected()
            }
            emailLayout.setOnSingleClickListener {
                viewModel.onRecoveryMagicLinkChannelSelectionEmailSelected()
            }
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, and render runs
        // for every state emission.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    fun render(viewStateHolder: RecoveryMagicLinkChannelSelectionViewState) {
        val state = viewStateHolder.recoveryMagicLinkChannelSelectionState

        views.header.setSubText(
            views.header.context.getString(
                when {
                    state.maskedEmail == null -> R.string.password_reset_link_will_be_sent_to_phone_message
                    state.maskedPhoneNumber == null -> R.string.password_reset_link_will_be_sent_to_email_message
                    else -> R.string.password_reset_link_will_be_sent_to_email_or_phone_message
                }
            )
        )

        views.run {
            // A row is shown only when its masked value exists, but the texts below are still set
            // on hidden rows.
            phoneNumberLayout.isVisible = state.maskedPhoneNumber != null
            emailLayout.isVisible = state.maskedEmail != null
            phoneNumberText.text =
                getString(R.string.link_will_be_sent_to_value, state.maskedPhoneNumber)
            emailText.text =
                getString(R.string.link_will_be_sent_to_value, state.maskedEmail)
        }

        // takeIf passes null instead of the string resource when showingProgress is false.
        renderProgressDialog(
            R.string.sending.takeIf { state.showingProgress },
            TAG_PROGRESS_DIALOG
        )

        // dialogError is passed straight through, including when it is null.
        renderConfirmationDialog(
            state.dialogError,
            TAG_ERROR_DIALOG
        )
    }

    /**
     * The tag is ignored, so a button on either tagged dialog reaches the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onRecoveryMagicLinkChannelSelectionDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onRecoveryMagicLinkChannelSelectionDialogCancelled()
    }

    companion object {
        /**
         * Separate tags let the progress and error dialogs be told apart.
         */
        private const val TAG_ERROR_DIALOG = "Tag_RecoveryMagicLinkChannelSelectionFragment_ErrorDialog"
        private const val TAG_PROGRESS_DIALOG =
            "Tag_RecoveryMagicLinkChannelSelectionFragment_ProgressDialog"
    }
}
