/*
 * Runs the user lookup step of sign-in. Every edit to the identifier, account number, email and
 * phone fields is sent to an activity-scoped view model. Each view state it emits is drawn back
 * onto the fields, error banner, confirmation dialog, enrollment label and next button. Views are
 * bound in onCreateView before onViewCreated starts observing, so updateDisplay can use the
 * lateinit view fields. Dialog clicks and cancels are passed back to the view model, which decides
 * what happens next.
 */
package com.welnemex.grip.user.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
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

class UserLookupFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {
    companion object {
        /**
         * Tag under which renderConfirmationDialog shows the error dialog; both dialog callbacks
         * ignore the tag they receive.
         */
        val TAG_DIALOG = "tagDialog"
        fun newInstance() = UserLookupFragment()
    }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    @Inject
    lateinit var nuDetectManager: NuDetectManager

    /**
     * Scoped to the host activity, so this screen shares one SignInViewModel instance with any
     * other fragment of that activity that asks for it, seen here through the
     * SignInUserLookupViewModel type.
     */
    private val viewModel: SignInUserLookupViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var identifierText: TextInputEditText
    lateinit var accountNumberLayout: TextInputLayout
    lateinit var accountNumberText: TextInputEditText
    lateinit var phoneText: TextInputEditText
    lateinit var emailText: TextInputEditText
    lateinit var next: BodyFooterButtonView
    lateinit var enrollmentText: TextView

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, not when restored from saved state, so the enrollment flow
        // is not restarted after rotation or recreation.
        if (savedInstanceState == null) {
            nuDetectManager.initializeUserEnrollmentFlow()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_user_lookup, container, false)
        initializeViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so updates stop once the view is destroyed and the lateinit
        // views are not touched afterwards.
        viewModel.viewState.observe(viewLifecycleOwner, ::updateDisplay)
    }

    private fun initializeViews(view: View) = view.apply {
        header = findViewById(R.id.header)
        errorBanner = findViewById(R.id.error_banner)
        identifierText = findViewById(R.id.identifier)
        accountNumberLayout = findViewById(R.id.account_number_layout)
        accountNumberText = findViewById(R.id.account_number)
        phoneText = findViewById(R.id.phone_number)
        emailText = findViewById(R.id.email)
        next = findViewById(R.id.next)
        enrollmentText = findViewById(R.id.enrollment_text)

        header.setOnNavigateUpListener {
            ViewUtil.hideKeyboard(view)
            requireActivity().onBackPressed()
        }

        errorBanner.setOnErrorActionListener(viewModel::onUserLookupErrorAcknowledged)

        // Each edit goes to the view model, and its new state is written back into the same field
        // in updateDisplay. The view model therefore decides the shown text; the phone field, for
        // example, shows formattedPhoneNumber.
        identifierText.addAfterTextChangedListener { viewModel.onUserLookupIdentifierUpdated(it.toString()) }
        accountNumberText.addAfterTextChangedListener { viewModel.onUserLookupAccountNumberUpdated(it.toString()) }
        emailText.addAfterTextChangedListener { viewModel.onUserLookupEmailUpdated(it.toString()) }
        phoneText.addAfterTextChangedListener { viewModel.onUserLookupPhoneUpdated(it.toString()) }

        next.setOnButtonClickListener { viewModel.onUserLookupNextClicked() }
        // The keyboard's Done action submits only when the next button is enabled, so it obeys the
        // same gate as a tap on the button.
        phoneText.setIMEActionDoneListener {
            if (next.isButtonEnabled) {
                viewModel.onUserLookupNextClicked()
            }
        }

        val identifierLayout = view.findViewById<TextInputLayout>(R.id.identifier_layout)
        val identifierInfo = view.findViewById<TextView>(R.id.identifier_info)
        correctLabelPadding(identifierLayout, identifierInfo)
    }

    private fun updateDisplay(viewStateHolder: SignInUserLookupViewState) {
        val viewState = viewStateHolder.userLookupState

        (viewState.bannerError)?.provideString(requireContext())?.let {
            errorBanner.showError(it)
        } ?: errorBanner.hideError()
        renderConfirmationDialog(viewState.dialogError, TAG_DIALOG)

        identifierText.setTextIfChangedAndSetCursorAtEnd(viewState.identifier)
        accountNumberText.setTextIfChangedAndSetCursorAtEnd(viewState.accountNumber)
        // The account number hint comes from state rather than the layout, so its label can change
        // at runtime.
        accountNumberLayout.hint = viewState.accountIdentifierLabelText
        emailText.setTextIfChangedAndSetCursorAtEnd(viewState.email)
        phoneText.setTextIfChangedAndSetCursorAtEnd(viewState.formattedPhoneNumber)
        next.isButtonEnabled = viewState.userLookupNextEnabled
        next.showProgress(viewState.showingProgress)

        // Text is always assigned, but the label is hidden when it is null or blank.
        viewState.enrollmentLabelText.let {
            enrollmentText.text = it
            enrollmentText.isVisible = !it.isNullOrBlank()
        }

        // While a request is in progress the keyboard is hidden and all four inputs are disabled.
        // They are enabled again as soon as a state arrives with showingProgress false.
        if (viewState.showingProgress) {
            ViewUtil.hideKeyboard(view)
        }
        identifierText.isEnabled = !viewState.showingProgress
        accountNumberText.isEnabled = !viewState.showingProgress
        emailText.isEnabled = !viewState.showingProgress
        phoneText.isEnabled = !viewState.showingProgress
    }

    /**
     * Only one dialog is shown under TAG_DIALOG, so the tag is not needed to tell dialogs apart.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onUserLookupDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onUserLookupDialogCancelled()
    }
}
