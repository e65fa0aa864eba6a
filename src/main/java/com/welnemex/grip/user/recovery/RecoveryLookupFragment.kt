/*
 * Runs the account-recovery lookup screen. It inflates the form, sends each user action to the
 * activity-scoped view model, and redraws itself from that view model's state. Views are bound and
 * listeners attached in onCreateView, and observation starts in onViewCreated, so every listener
 * is in place before the first state arrives. The state alone decides the banner, dialog, field
 * text, hint, button enablement and progress; the fragment keeps only view references.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.correctLabelPadding
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.android.signin.view.SignInHeaderView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class RecoveryLookupFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

  companion object {
    /**
     * Tag under which renderConfirmationDialog shows the error dialog; the dialog callbacks below
     * receive a tag but never check it.
     */
    val TAG_DIALOG = "tagDialog"
    fun newInstance() = RecoveryLookupFragment()
  }

  @Inject
  lateinit var viewModelFactory: SignInViewModelFactory
  @Inject
  lateinit var nuDetectManager: NuDetectManager
  // The sign-in view model is shared with the hosting activity
  private val viewModel: SignInRecoveryLookupViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }
  lateinit var header: SignInHeaderView
  lateinit var errorBanner: SignInErrorView
  lateinit var identifierText: TextInputEditText
  lateinit var accountNumberLayout: TextInputLayout
  lateinit var accountNumberText: TextInputEditText
  lateinit var needHelpButton: View
  lateinit var tryAnotherWayButton: View
  lateinit var next: BodyFooterButtonView

  override fun inject(fragmentComponent: FragmentComponent) {
    fragmentComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs only on first creation; a fragment recreated from saved state skips it, so the
    // recovery-by-SSN flow is not initialized a second time.
    if (savedInstanceState == null) {
      nuDetectManager.initializeAccountRecoveryBySsnFlow()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_recovery_lookup, container, false)

    initializeViews(view)
    attachViewModel()

    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a new observer is
    // added when the view is recreated.
    viewModel.viewState.observe(viewLifecycleOwner) { updateDisplay(it) }
  }

  private fun initializeViews(view: View) {
    header = view.findViewById(R.id.header)
    errorBanner = view.findViewById(R.id.error_banner)
    identifierText = view.findViewById(R.id.identifier)
    accountNumberLayout = view.findViewById(R.id.account_number_layout)
    accountNumberText = view.findViewById(R.id.account_number)
    needHelpButton = view.findViewById(R.id.need_help_button)
    tryAnotherWayButton = view.findViewById(R.id.try_another_way_button)
    next = view.findViewById(R.id.next)

    val identifierLayout = view.findViewById<TextInputLayout>(R.id.identifier_layout)
    // The identifier layout and its info text are looked up only for this label-padding adjustment
    // and are not kept as fields.
    correctLabelPadding(identifierLayout, view.findViewById<TextView>(R.id.identifier_info))
  }

  private fun attachViewModel() {
    header.setOnNavigateUpListener {
      // The keyboard is hidden before navigating up so it does not stay open after the screen
      // changes.
      ViewUtil.hideKeyboard(identifierText)
      viewModel.onRecoveryUserLookupUpClicked()
    }

    errorBanner.setOnErrorActionListener(viewModel::onRecoveryUserLookupErrorAcknowledged)

    // Each edit goes to the view model, which sends the text back through updateDisplay; the
    // fragment never reads the field contents itself.
    identifierText.addAfterTextChangedListener(viewModel::onRecoveryUserLookupIdentifierChanged)
    accountNumberText.addAfterTextChangedListener(viewModel::onRecoveryUserLookupAccountNumberChanged)

    accountNumberText.setIMEActionDoneListener {
      // Done follows the same gate as the button: while next is disabled, pressing Done does
      // nothing.
      if (next.isButtonEnabled) {
        viewModel.onRecoveryUserLookupNextClicked()
      }
    }
    needHelpButton.setOnSingleClickListener { viewModel.onRecoveryUserLookupNeedHelpClicked() }
    tryAnotherWayButton.setOnSingleClickListener { viewModel.onRecoveryUserLookupTryAnotherWayClicked() }
    next.setOnButtonClickListener { viewModel.onRecoveryUserLookupNextClicked() }
  }

  /**
   * Each call sets every element from this one snapshot: banner, dialog, both fields, hint, button
   * state and input enablement. Nothing carries over from an earlier call.
   */
  fun updateDisplay(viewStateHolder: SignInRecoveryLookupViewState) {
    val recoveryLookupState = viewStateHolder.recoveryLookupState

    // The banner is shown only when bannerError exists and resolves to a string. If the provider
    // yields null, the inner run returns null and the elvis falls through to hideError too.
    recoveryLookupState.bannerError?.run {
      this.provideString(requireContext())?.run { errorBanner.showError(this) }
    } ?: errorBanner.hideError()

    // Whether the dialog shows follows dialogError; the dialog is found by TAG_DIALOG.
    renderConfirmationDialog(recoveryLookupState.dialogError, TAG_DIALOG)

    // swap().orNull() yields lookup info from only one side of lookupInfo; for the other side both
    // fields receive null.
    identifierText.setTextIfChangedAndSetCursorAtEnd(recoveryLookupState.lookupInfo.swap().orNull()?.identifier)
    accountNumberText.setTextIfChangedAndSetCursorAtEnd(recoveryLookupState.lookupInfo.swap().orNull()?.accountNumber)
    accountNumberLayout.setHint(recoveryLookupState.accountIdentifierLabelText)

    next.setButtonEnabled(recoveryLookupState.nextEnabled)
    next.showProgress(recoveryLookupState.showingProgress)

    // While progress shows, the keyboard is dismissed and both fields are disabled below, so the
    // input cannot be edited until progress ends.
    if (recoveryLookupState.showingProgress) {
      ViewUtil.hideKeyboard(view)
    }

    identifierText.setEnabled(!recoveryLookupState.showingProgress)
    accountNumberText.setEnabled(!recoveryLookupState.showingProgress)
  }

  /**
   * Any dialog click is forwarded with only its button type; the tag is dropped.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onRecoveryUserLookupDialogClicked(type)
  }

  /**
   * Cancellation is forwarded the same way, without the tag.
   */
  override fun onDialogCancelled(tag: String?) {
    viewModel.onRecoveryUserLookupDialogCancelled()
  }
}
