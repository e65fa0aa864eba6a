/*
 * Screen for editing an existing payee: every text field, spinner and button forwards user input
 * to EditPayeeViewModel, and each value from the view model's viewState is drawn back into the
 * views by render. Rendering is driven by state alone: per-field maps decide what is visible and
 * editable, and child dialogs (from-account picker, check image, confirmation, progress, high-risk
 * password errors) are shown or dismissed by tag to match the current state. Callbacks from those
 * dialogs, the password view, the toolbar up button and the options menu go back into the view
 * model. The exceptions are two error-dialog buttons, which navigate back or sign the user out
 * directly. The bus is registered only between onResume and onPause.
 */
package com.welnemex.grip.payment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.ColorInt
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.addItemChangedListener
import com.welnemex.android.common.ui.welnemex.createSpinnerAdapter
import com.welnemex.android.common.ui.welnemex.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.payee.databinding.FragmentEditPayeeBinding
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.presentation.EditPayeeField
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.presentation.EditPayeeViewState
import com.welnemex.android.payee.view.PaymentFromAccountDialogFragment
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.exhaustive
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment

/**
 * Because the constructor takes arguments, Android cannot recreate this fragment through the
 * default no-argument instantiation, so it has to be built by a FragmentFactory that supplies the
 * bus and the view model factory.
 */
class EditPayeeFragment(
    val bus: GripBus,
    factory: EditPayeeViewModel.Factory,
) : Fragment(R.layout.fragment_edit_payee),
    ViewStateConfirmationDialogFragment.Callbacks,
    ConfirmationDialogFragment.Callbacks,
    HighRiskPasswordView.Callbacks,
    CheckInfoGraphicDialogFragment.Callbacks,
    NavigationOverride {

    private val views: FragmentEditPayeeBinding by viewBindings(FragmentEditPayeeBinding::bind)
    /**
     * Scoped to this fragment and built by the injected factory. The same instance is also handed
     * to the from-account dialog in onAttach, so both screens read and write one state.
     */
    private val viewModel: EditPayeeViewModel by viewModels { factory }
    val args: PaymentDestinations.Payments.EditPayee.Args by parcelableArgs()

    /**
     * Enum names in declaration order, without NOT_RECOGNIZED_BY_CLIENT. Spinner positions index
     * this list in both directions: position to name when the user picks an item, and name to
     * position in render. The adapter must therefore be built from this same list.
     */
    private val selectableAccountTypes = PayeeAccountType.values()
        .filter { it != PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT }
        .map { it.name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is registered in onAttach, before child fragments are created or restored.
        // Any PaymentFromAccountDialogFragment attached to the child manager, including one
        // restored after recreation, therefore gets this view model before it is used.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is PaymentFromAccountDialogFragment) {
                fragment.setViewModel(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed; onPause unregisters before calling super.
        bus.registerForReplay(this)
        (activity as BaseNavigationFragmentCallbacks).run {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.edit_payee))
        }
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views.payeeInfo) {
            passwordEntry.setCallbacks(this@EditPayeeFragment)

            // Each listener sends the field's whole current string to the view model, which is the
            // single owner of the form values.
            name.editText?.addAfterTextChangedListenerWithString {
                viewModel.nameChanged(it)
            }
            lastname.editText?.addAfterTextChangedListenerWithString {
                viewModel.lastNameChanged(it)
            }
            nickname.editText?.addAfterTextChangedListenerWithString {
                viewModel.nicknameChanged(it)
            }
            phoneNumber.editText?.addAfterTextChangedListenerWithString {
                viewModel.phoneNumberChanged(it)
            }
            sharedKeyword.editText?.addAfterTextChangedListenerWithString {
                viewModel.sharedKeywordChanged(it)
            }
            streetOne.editText?.addAfterTextChangedListenerWithString {
                viewModel.streetOneChanged(it)
            }
            streetTwo.editText?.addAfterTextChangedListenerWithString {
                viewModel.streetTwoChanged(it)
            }
            city.editText?.addAfterTextChangedListenerWithString {
                viewModel.cityChanged(it)
            }
            // stateText is the autocomplete view itself, so its listener is attached directly and
            // not through an editText.
            stateText.addAfterTextChangedListenerWithString {
                viewModel.stateChanged(it)
            }
            zip.editText?.addAfterTextChangedListenerWithString {
                viewModel.zipChanged(it)
            }
            routingNumber.editText?.addAfterTextChangedListenerWithString {
                viewModel.routingNumberChanged(it)
            }
            accountNumber.editText?.addAfterTextChangedListenerWithString {
                viewModel.accountNumberChanged(it)
            }
            nameOnBill.editText?.addAfterTextChangedListenerWithString {
                viewModel.nameOnBillChanged(it)
            }
            // Click handlers sit on both the inner edit text and the outer layout, so a tap on
            // either asks for account selection. Whether the picker actually opens depends on
            // showFromAccountSelection in the next state.
            fromAccountSpinner.editText?.setOnClickListener {
                viewModel.onFromAccountSelected()
            }
            fromAccountSpinner.setOnClickListener {
                viewModel.onFromAccountSelected()
            }
            email.editText?.addAfterTextChangedListenerWithString {
                viewModel.emailChanged(it)
            }

            // The adapter shows the raw enum names from selectableAccountTypes.
            accountType.setAdapter(
                selectableAccountTypes.createSpinnerAdapter(
                    requireContext(),
                    R.layout.spinner_item
                )
            )
            // The callback receives a position, which is mapped back to a name through the same
            // list the adapter was built from.
            accountType.addItemChangedListener {
                viewModel.accountTypeSelected(selectableAccountTypes[it])
            }
            // Waits for the first layout so the spinner's real height is known. The drop-down is
            // then offset by that height and opens below the spinner instead of over it.
            accountType.doOnNextLayout {
                accountType.dropDownVerticalOffset = it.height
            }
            checkInfo.setOnClickListener {
                viewModel.onCheckInfoClicked()
            }
            // Both switch buttons call the same toggle; render shows at most the one that matches
            // the current notification method flags.
            switchToPhone.setOnClickListener {
                viewModel.onSwitchNotificationMethodClicked()
            }
            switchToEmail.setOnClickListener {
                viewModel.onSwitchNotificationMethodClicked()
            }
            save.setOnButtonClickListener {
                // The keyboard is hidden before submitting so it does not cover the progress shown
                // on the save button.
                ViewUtil.hideKeyboard(it)
                viewModel.onEditPayeeSubmitClicked()
            }

            // This success view is the one shown after a delete; its content is filled in by
            // renderSuccessView on every render.
            deletePayeeSuccessView.setCallbacks(object : SuccessView.Callbacks {
                override fun onPrimaryButtonClicked() {
                    viewModel.onDeletePayeeSuccessButtonClicked()
                }

                override fun onSecondaryButtonClicked() {
                }
            })

            // Opening the list on focus lets the user pick a state code without typing first.
            stateText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    stateText.showDropDown()
                }
            }

            stateText.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_autocomplete_list,
                    resources.getStringArray(R.array.state_code_array)
                )
            )
        }
        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, so render
        // never touches a dead binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // Each emission of navigateBack leaves the screen, whatever value it carries.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_payee, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Assumes viewState already holds a value when the menu is prepared; a null value throws
        // here. render calls invalidateOptionsMenu on every state, so the delete item keeps
        // following showDeleteButton.
        menu.findItem(R.id.delete_payee).isVisible = viewModel.viewState.value!!.showDeleteButton
        // The shared menu also has an edit item, which is always hidden on this screen.
        menu.findItem(R.id.edit_payee).isVisible = false
    }

    /**
     * Only the delete item is handled here; its result comes back through viewState, for example
     * as a confirmation dialog. Every other item falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.delete_payee -> {
            viewModel.onDeletePayeeClicked()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true consumes up navigation. The view model decides what happens next, for example
     * by emitting navigateBack.
     */
    override fun navigateUp(): Boolean {
        ViewUtil.hideKeyboard(views.root)
        viewModel.onUpPressed()
        return true
    }

    private fun render(viewState: EditPayeeViewState) {
        // Forces onPrepareOptionsMenu to run again so the delete item matches this state.
        activity?.invalidateOptionsMenu()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = viewState.title,
                navigationIcon = NavigationIcon.UpArrow
            )
        )

        with(views.payeeInfo) {
            editPayeeContent.isVisible = viewState.showEditPayee
            // renderPasswordEntry runs later in render and can override this flag: it hides the
            // loading view while a password is needed and shows it while authorization is being
            // checked.
            editPayeeLoading.isVisible =
                viewState.showLoading || viewState.showCheckingAuth
            deletePayeeSuccessView.isVisible = viewState.showingDeleteSuccess

            // Only fields present in the map are changed; a field that is missing keeps whatever
            // visibility it had before. Routing number also toggles the check info button, and
            // Address toggles the whole address container.
            viewState.visibility().forEach { (field, isVisible) ->
                val visibility = if (isVisible) View.VISIBLE else View.GONE

                when (field) {
                    EditPayeeField.Address -> {
                        addressContainer.visibility = visibility
                    }
                    EditPayeeField.Keyword -> {
                        sharedKeyword.visibility = visibility
                    }
                    EditPayeeField.NameOnBill -> {
                        nameOnBill.visibility = visibility
                    }
                    EditPayeeField.AccountNumber -> {
                        accountNumber.visibility = visibility
                    }
                    EditPayeeField.RoutingNumber -> {
                        routingNumber.visibility = visibility
                        checkInfo.visibility = visibility
                    }
                    EditPayeeField.AccountType -> {
                        accountTypeLayout.visibility = visibility
                    }
                    EditPayeeField.FromAccount -> {
                        fromAccountSpinner.visibility = visibility
                    }
                    EditPayeeField.PayeeName -> {
                        name.visibility = visibility
                    }
                    EditPayeeField.PayeeLastName -> {
                        lastname.visibility = visibility
                    }
                    EditPayeeField.Email -> {
                        email.visibility = visibility
                    }
                    EditPayeeField.PhoneNumber -> {
                        phoneNumber.visibility = visibility
                    }
                    EditPayeeField.Nickname -> {
                        nickname.visibility = visibility
                    }
                }.exhaustive()
            }

            // Like the visibility map, only listed fields change. Address enables its five
            // sub-fields one by one, using the state layout rather than the stateText view.
            viewState.editable().forEach { (field, isEditable) ->
                when (field) {
                    EditPayeeField.Address -> {
                        streetOne.isEnabled = isEditable
                        streetTwo.isEnabled = isEditable
                        city.isEnabled = isEditable
                        state.isEnabled = isEditable
                        zip.isEnabled = isEditable
                    }
                    EditPayeeField.Keyword -> {
                        sharedKeyword.isEnabled = isEditable
                    }
                    EditPayeeField.NameOnBill -> {
                        nameOnBill.isEnabled = isEditable
                    }
                    EditPayeeField.AccountNumber -> {
                        accountNumber.isEnabled = isEditable
                    }
                    EditPayeeField.RoutingNumber -> {
                        routingNumber.isEnabled = isEditable
                    }
                    EditPayeeField.AccountType -> {
                        accountType.isEnabled = isEditable
                    }
                    EditPayeeField.FromAccount -> {
                        fromAccountSpinner.isEnabled = isEditable
                    }
                    EditPayeeField.PayeeName -> {
                        name.isEnabled = isEditable
                    }
                    EditPayeeField.PayeeLastName -> {
                        lastname.isEnabled = isEditable
                    }
                    EditPayeeField.Email -> {
                        email.isEnabled = isEditable
                    }
                    EditPayeeField.PhoneNumber -> {
                        phoneNumber.isEnabled = isEditable
                    }
                    EditPayeeField.Nickname -> {
                        nickname.isEnabled = isEditable
                    }
                }.exhaustive()
            }

            name.editText?.setTextIfChanged(viewState.name)
            // Hints come from providers that are resolved against the context on every render.
            name.hint = viewState.payeeNameHint.provideString(requireContext())
            lastname.editText?.setTextIfChanged(viewState.lastName)
            nickname.editText?.setTextIfChanged(viewState.nickname)
            nickname.hint = viewState.payeeNicknameHint.provideString(requireContext())
            // Phone and zip put the cursor at the end after their text is replaced, so typing
            // continues after the display value.
            phoneNumber.editText?.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhone)
            streetOne.editText?.setTextIfChanged(viewState.addressLine1)
            streetTwo.editText?.setTextIfChanged(viewState.addressLine2)
            city.editText?.setTextIfChanged(viewState.city)
            stateText.setTextIfChangedAndSetCursorAtEnd(viewState.state)
            zip.editText?.setTextIfChangedAndSetCursorAtEnd(viewState.displayZip)
            routingNumber.editText?.setTextIfChanged(viewState.routingNumber)
            accountNumber.editText?.setTextIfChanged(viewState.accountNumber)
            sharedKeyword.editText?.setTextIfChanged(viewState.sharedKeyword)
            nameOnBill.editText?.setTextIfChanged(viewState.nameOnBill)
            fromAccountSpinner.hint = viewState.deliversFromText.provideString(requireContext())
            fromAccountSpinner.editText?.setTextIfChanged(viewState.fromAccount)
            save.showProgress(viewState.showProgress)
            email.editText?.setTextIfChanged(viewState.email)
            // The save button follows the validity of saveEnabled, while its progress indicator
            // follows showProgress.
            save.setButtonEnabled(viewState.saveEnabled.isValid())

            // Text, hint and floating-hint colors are changed only when a color attribute is
            // present. A null value leaves whatever color was last applied.
            viewState.routingNumberTextColor?.let { textColor ->
                @ColorInt val color = requireContext().getColorIntFromAttr(textColor)
                routingNumber.editText?.setTextColor(color)
                routingNumber.editText?.setHintTextColor(color)
                routingNumber.setHintTextColor(ColorStateList.valueOf(color))
            }

            switchToPhone.visibility = if (viewState.showSwitchToPhone) {
                View.VISIBLE
            } else {
                View.GONE
            }

            switchToEmail.visibility = if (viewState.showSwitchToEmail) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // INVISIBLE rather than GONE keeps the row's space reserved, so the layout does not
            // jump when the info appears or disappears.
            routingNumberInfo.visibility =
                if (viewState.routingNumberInfo == null) View.INVISIBLE else View.VISIBLE
            viewState.routingNumberInfo?.let {
                routingNumberInfo.setThemedText(it)
            }
            // A name missing from selectableAccountTypes gives -1 and leaves the spinner
            // untouched. Selection is set only when it differs from the shown item, so an
            // unchanged state does not select the same item again.
            val position = selectableAccountTypes.indexOf(viewState.accountType)
            if (position != -1 && position != accountType.selectedItemPosition) {
                accountType.setSelection(position)
            }

            viewState.primaryInfoHeader?.let {
                primaryHeaderLabel.setText(it)
            }
            // The header label is hidden whenever primaryInfoHeader is null; any text set earlier
            // stays but is not shown.
            primaryHeaderLabel.visibility =
                if (viewState.primaryInfoHeader == null) View.GONE else View.VISIBLE
            secondaryHeader.visibility =
                if (viewState.secondaryInfoHeaderVisibility) View.VISIBLE else View.GONE
        }

        // Dialogs are reconciled after the field rendering, so each state change can open or close
        // them idempotently by tag.
        renderPasswordEntry(viewState.highRiskState)
        renderAccountSelection(viewState.showFromAccountSelection)
        // Only the CHECK_INFO dialog type maps to the check image dialog; any other type dismisses
        // it.
        renderCheckImageDialog(viewState.dialogType == EditPayeeViewState.DialogType.CHECK_INFO)
        renderConfirmationDialog(
            viewState.confirmationDialog,
            TAG_CONFIRMATION_DIALOG
        )
        renderProgressDialog(
            viewState.progressDialogMessage,
            TAG_PROGRESS_DIALOG
        )
        // Runs on every render with the current name, so the deleted-payee message always uses the
        // latest name. When the name is null it falls back to the generic payee string.
        renderSuccessView(viewState.name)
    }

    /**
     * Shows the check image dialog only if none is attached under its tag, so repeated renders of
     * the same state do not stack copies. It is created through the child fragment factory, so any
     * factory installed there can construct it.
     */
    private fun renderCheckImageDialog(shouldShowDialog: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(DIALOG_CHECK_IMAGE)
        val checkImageDialog = (dialog as? CheckInfoGraphicDialogFragment)

        if (!shouldShowDialog) {
            checkImageDialog?.dismiss()
        } else if (checkImageDialog == null) {
            childFragmentManager.fragmentFactory
                .instantiate(
                    requireActivity().classLoader,
                    CheckInfoGraphicDialogFragment::class.java.name
                )
                .let {
                    (it as CheckInfoGraphicDialogFragment).show(
                        childFragmentManager,
                        DIALOG_CHECK_IMAGE
                    )
                }
        }
    }

    /**
     * Same show-or-dismiss pattern for the from-account picker. The picker gets its view model
     * from the attach listener set up in onAttach, not here.
     */
    private fun renderAccountSelection(show: Boolean) {
        val accountSelection = childFragmentManager.findFragmentByTag(TAG_ACCOUNT_SELECTION_DIALOG)
            as PaymentFromAccountDialogFragment?

        if (!show) {
            accountSelection?.dismiss()
        } else if (accountSelection == null) {
            PaymentFromAccountDialogFragment.newInstance()
                .show(
                    childFragmentManager,
                    TAG_ACCOUNT_SELECTION_DIALOG
                )
        }
    }

    /**
     * Three cases: needing a password shows the entry form and hides loading, checking
     * authorization does the reverse, and null only hides the entry form. In the null case
     * editPayeeLoading keeps the value render set and no error dialog is touched.
     */
    private fun renderPasswordEntry(highRiskState: HighRiskViewState?) {
        when (highRiskState) {
            is HighRiskViewState.NeedToEnterPassword -> {
                views.payeeInfo.passwordEntry.isVisible = true
                views.payeeInfo.editPayeeLoading.isVisible = false
                views.payeeInfo.passwordEntry.render(
                    highRiskState.password,
                    highRiskState.username,
                    highRiskState.isValidToSubmit,
                    highRiskState.showingProgress,
                    highRiskState.inlineError
                )
                renderTerminalErrorDialog(highRiskState.terminalErrorDialog)
            }
            is HighRiskViewState.CheckingAuthorization -> {
                views.payeeInfo.passwordEntry.isVisible = false
                views.payeeInfo.editPayeeLoading.isVisible = true
                renderTerminalErrorDialog(highRiskState.terminalErrorDialog)
            }
            null -> {
                views.payeeInfo.passwordEntry.isVisible = false
            }
        }
    }

    /**
     * At most one terminal error dialog is kept: each case dismisses the other one, and NONE
     * dismisses both. The show helpers do nothing if their dialog is already attached.
     */
    private fun renderTerminalErrorDialog(terminalErrorDialog: HighRiskViewState.TerminalErrorDialog) {
        when (terminalErrorDialog) {
            HighRiskViewState.TerminalErrorDialog.NONE -> {
                removeDialog(TAG_UNKNOWN_ERROR)
                removeDialog(TAG_LOCKED_ERROR)
            }
            HighRiskViewState.TerminalErrorDialog.LOCKED -> {
                removeDialog(TAG_UNKNOWN_ERROR)
                showLockedErrorDialog()
            }
            HighRiskViewState.TerminalErrorDialog.UNKNOWN -> {
                removeDialog(TAG_LOCKED_ERROR)
                showUnknownErrorDialog()
            }
        }
    }

    /**
     * Its positive button is handled by onDialogPositiveClicked, which leaves the screen for this
     * tag.
     */
    private fun showUnknownErrorDialog() {
        if (findDialogFragment(TAG_UNKNOWN_ERROR) == null) {
            ConfirmationDialogFragment.Builder(
                getString(R.string.oops_something_went_wrong_please_try_again_later),
                R.string.ok
            )
                .withTitle(getString(R.string.verification_error))
                .build()
                .show(childFragmentManager, TAG_UNKNOWN_ERROR)
        }
    }

    /**
     * Its negative button is handled by onDialogNegativeClicked, which signs the user out for this
     * tag.
     */
    private fun showLockedErrorDialog() {
        if (findDialogFragment(TAG_LOCKED_ERROR) == null) {
            ContactInstitutionDialogFragment.Builder(R.string.account_locked_message)
                .withTitleResId(R.string.account_locked)
                .withOwnedByActivity(false)
                .build()
                .show(childFragmentManager, TAG_LOCKED_ERROR)
        }
    }

    /**
     * A fragment under this tag that is not a DialogFragment throws a ClassCastException; a
     * missing tag gives null.
     */
    private fun findDialogFragment(tag: String) =
        childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun removeDialog(tag: String) {
        findDialogFragment(tag)?.dismiss()
    }

    private fun renderSuccessView(payeeName: String?) {
        views.payeeInfo.deletePayeeSuccessView.populate(
            SuccessViewConfiguration(
                title = getString(R.string.payee_deleted),
                primaryButtonText = getString(R.string.ok),
                primaryMessage = getString(
                    R.string.payee_has_been_deleted,
                    payeeName ?: getString(R.string.payee),
                )
            )
        )
    }

    /**
     * The password view's submit and its keyboard done action (onDoneClicked below) both lead to
     * the same view model call.
     */
    override fun submitPassword() {
        viewModel.submitPassword()
    }

    override fun passwordTextChanged(password: String) {
        viewModel.updatePassword(password)
    }

    override fun onDoneClicked() {
        viewModel.submitPassword()
    }

    /**
     * The tag is ignored; the view model tells dialogs apart only by the button type and its own
     * state.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Only the unknown-error dialog reacts to its positive button, by going back; positive clicks
     * from any other tag are ignored.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        if (tag == TAG_UNKNOWN_ERROR) {
            (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        }
    }

    /**
     * Only the locked-account dialog reacts to its negative button. It deletes the local user with
     * the AccountLocked reason, which requires the host to be a BaseActivity.
     */
    override fun onDialogNegativeClicked(tag: String?) {
        if (tag == TAG_LOCKED_ERROR) {
            (activity as BaseActivity).deleteLocalUser(reason = SignOutReason.AccountLocked)
        }
    }

    /**
     * Cancelling the check image dialog is reported as a normal dialog cancel, so the view model
     * can clear the dialog type and render then dismisses it.
     */
    override fun onCheckDialogCancelled() {
        viewModel.onDialogCancelled()
    }

    /**
     * Each child dialog has its own tag; the render and dismiss helpers find existing dialogs only
     * through these strings, so the tags must stay unique.
     */
    companion object {
        private const val TAG_ACCOUNT_SELECTION_DIALOG = "EditPayeeFragment.accountSelectionDialog"
        private const val DIALOG_CHECK_IMAGE = "EditPayeeFragment.checkImage"

        private const val TAG_LOCKED_ERROR = "EditPayeeFragment.tagLockedError"
        private const val TAG_UNKNOWN_ERROR = "EditPayeeFragment.tagUnknownError"

        private const val TAG_CONFIRMATION_DIALOG = "EditPayeeFragment.confirmationDialog"
        private const val TAG_PROGRESS_DIALOG = "EditPayeeFragment.progressDialog"
    }
}
