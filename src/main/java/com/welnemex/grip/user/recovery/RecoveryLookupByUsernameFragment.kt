/*
 * Account-recovery lookup screen where the user enters a username and an email. Text edits,
 * keyboard actions and button clicks are forwarded to an activity-scoped sign-in view model. That
 * view model's viewState LiveData is rendered back onto the fields, the error banner, the error
 * dialog and the Next button. Confirmation-dialog callbacks go to the same view model. The
 * fraud-detection recovery flow is started once, when the fragment is first created.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentRecoveryLookupByUsernameBinding
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

/**
 * There is no no-argument constructor, so the Android system can only instantiate or recreate this
 * fragment through a FragmentFactory that supplies both arguments.
 */
class RecoveryLookupByUsernameFragment(
  private val viewModelFactory: () -> SignInViewModelFactory,
  private val nuDetectManager: NuDetectManager
) : Fragment(R.layout.fragment_recovery_lookup_by_username),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * The SignInViewModel is shared at activity scope and viewed here only through its
   * SignInRecoveryLookupViewModel type. The factory lambda is invoked lazily, on first access to
   * viewModel.
   */
  private val viewModel: SignInRecoveryLookupViewModel
      by activityViewModels<SignInViewModel> {
        viewModelFactory.invoke().create()
      }

  private val views by viewBindings(
      FragmentRecoveryLookupByUsernameBinding::bind
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A null bundle means this is a first creation. On recreation after a configuration change or
    // state restore, the detection flow is not initialized again.
    if (savedInstanceState == null) {
      nuDetectManager.initializeAccountRecoveryByUsernameFlow()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    views.header.setOnNavigateUpListener {
      ViewUtil.hideKeyboard(views.username)
      viewModel.onRecoveryUserLookupUpClicked()
    }
    views.errorBanner.setOnErrorActionListener(viewModel::onRecoveryUserLookupErrorAcknowledged)
    views.username.addAfterTextChangedListener {
      viewModel.onRecoveryUserLookupUsernameUpdated(it.toString())
    }
    views.email.addAfterTextChangedListener {
      viewModel.onRecoveryUserLookupEmailUpdated(it.toString())
    }
    // The keyboard Done action bypasses the button's disabled state. Checking isButtonEnabled
    // keeps it to the same rule as tapping Next.
    views.email.setIMEActionDoneListener {
      if (views.next.isButtonEnabled) {
        viewModel.onRecoveryUserLookupNextClicked()
      }
    }
    views.next.setOnButtonClickListener {
      viewModel.onRecoveryUserLookupNextClicked()
    }
    views.needHelpButton.setOnSingleClickListener {
      viewModel.onRecoveryUserLookupNeedHelpClicked()
    }
    views.tryAnotherWayButton.setOnSingleClickListener {
      viewModel.onRecoveryUserLookupTryAnotherWayClicked()
    }

    // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
    // render never touches stale bindings.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
  }

  private fun render(viewStateHolder: SignInRecoveryLookupViewState) {
    val recoveryLookupState = viewStateHolder.recoveryLookupState

    renderConfirmationDialog(
        recoveryLookupState.dialogError,
        TAG_ERROR_DIALOG
    )

    // hideError runs whenever this chain yields null. That includes having no error, and also a
    // non-null error whose provideString returns null.
    recoveryLookupState.bannerError?.let { error ->
      error.provideString(requireContext())?.let { message ->
        views.errorBanner.showError(message)
      }
    } ?: views.errorBanner.hideError()

    // If lookupInfo is empty, orNull gives null, so null is passed for both the username and the
    // email.
    views.username.setTextIfChangedAndSetCursorAtEnd(
        recoveryLookupState.lookupInfo
          .orNull()?.username
    )
    views.email.setTextIfChangedAndSetCursorAtEnd(
        recoveryLookupState.lookupInfo
          .orNull()?.email
    )

    views.next.setButtonEnabled(recoveryLookupState.nextEnabled)
    views.next.showProgress(recoveryLookupState.showingProgress)

    // The keyboard is closed while a request is in progress, and both fields are disabled below.
    // This stops the user from editing the lookup values until it finishes.
    if (recoveryLookupState.showingProgress) {
      ViewUtil.hideKeyboard(views.email)
    }

    views.username.isEnabled = !recoveryLookupState.showingProgress
    views.email.isEnabled = !recoveryLookupState.showingProgress
  }

  /**
   * The tag is ignored. This fragment only shows the dialog tagged TAG_ERROR_DIALOG, so the button
   * type alone is forwarded.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onRecoveryUserLookupDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onRecoveryUserLookupDialogCancelled()
  }

  companion object {
    /**
     * Shared by renderConfirmationDialog to find or show the single error dialog.
     */
    private const val TAG_ERROR_DIALOG = "Tag_RecoveryLookupByUsernameFragment_ErrorDialog"
  }

}
