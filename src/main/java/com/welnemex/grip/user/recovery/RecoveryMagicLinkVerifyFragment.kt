/*
 * Shows recovery link verification as dialogs driven by a view model shared with the activity.
 * Each view state emission goes through render, which shows or clears a progress dialog and an
 * error dialog under separate tags. Clicks and cancellations from the dialog come back through the
 * Callbacks interface and pass straight to the view model.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.grip.R
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

class RecoveryMagicLinkVerifyFragment(
    private val viewModelFactory: () -> SignInViewModelFactory
) :
    Fragment(R.layout.recovery_magic_link_verify_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    // Shared with the hosting activity's sign-in flow
    private val viewModel: RecoveryMagicLinkVerifyViewModel by activityViewModels<SignInViewModel> {
        // Runs lazily on first access of viewModel, so the supplied factory provider is not called
        // when the fragment is constructed.
        viewModelFactory().create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and a
        // recreated view subscribes again here.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    fun render(viewStateHolder: RecoveryMagicLinkVerifyViewState) {
        val recoveryMagicLinkVerifyState = viewStateHolder.recoveryMagicLinkVerifyState
        // takeIf yields the message resource only while showingProgress is true, and null
        // otherwise.
        renderProgressDialog(
            R.string.verifying.takeIf { recoveryMagicLinkVerifyState.showingProgress },
            TAG_PROGRESS_DIALOG
        )
        // Only the dialog view state is passed on; the paired dialog type is not read here.
        renderConfirmationDialog(recoveryMagicLinkVerifyState.dialogError?.first, TAG_ERROR_DIALOG)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onRecoveryMagicLinkVerifyDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onRecoveryMagicLinkVerifyDialogCancelled()
    }

    companion object {
        private const val TAG_PROGRESS_DIALOG = "Tag_RecoveryMagicLinkVerifyFragment_ProgressDialog"
        private const val TAG_ERROR_DIALOG = "Tag_RecoveryMagicLinkVerifyFragment_ErrorDialog"
    }
}
