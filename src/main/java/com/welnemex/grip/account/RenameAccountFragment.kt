/*
 * Lets the user type a new account name and save it, passing each edit, save, back, up and dialog
 * action to RenameAccountViewModel and redrawing the form from its viewState. onCreateView looks
 * up the views and onViewCreated wires them, so the lateinit view fields must be set before any
 * listener or render call runs. The account id, current name, character limit and launch origin
 * come from parcelable navigation args. A renameSuccessful event shows a snackbar and returns to
 * the previous screen, and a navigateBack event returns without one.
 */
package com.welnemex.grip.account

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class RenameAccountFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: RenameAccountViewModel.Factory
    /**
     * The view model is built lazily by the injected factory, so it must not be read before inject
     * has filled viewModelFactory.
     */
    val viewModel: RenameAccountViewModel by viewModels { viewModelFactory.create() }

    lateinit var content: View
    lateinit var newAccountNameLayout: TextInputLayout
    lateinit var newAccountNameInput: TextInputEditText
    lateinit var save: BodyFooterButtonView

    val args: AccountDestinations.RenameAccount.Args by parcelableArgs()

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_rename_account, container, false)
        content = root.findViewById(R.id.container)
        newAccountNameLayout = root.findViewById(R.id.new_account_name)
        newAccountNameInput = root.findViewById(R.id.new_account_name_edit_text)
        save = root.findViewById(R.id.save)
        return root
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The counter and the LengthFilter share one limit, so with a limit of 20 the counter
        // reads 20/20 and a 21st character is refused; "+=" appends the filter and keeps any
        // filters already on the input.
        newAccountNameLayout.counterMaxLength = args.accountNameCharLimit
        newAccountNameInput.filters += InputFilter.LengthFilter(args.accountNameCharLimit)

        // Every text change is sent to the view model as a plain string, and render later writes
        // the name back only through setTextIfChangedAndSetCursorAtEnd.
        newAccountNameInput.addAfterTextChangedListener {
            viewModel.onAccountNameUpdated(it.toString())
        }
        // The keyboard's Done action saves only while the save button is enabled, so it follows
        // the same rule as the button; returning false leaves the action to the default editor
        // handling.
        newAccountNameInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && save.isButtonEnabled) {
                viewModel.onSaveClicked(AccountId(args.accountId), v.text.toString())
            }
            false
        }

        save.setOnButtonClickListener {
            viewModel.onSaveClicked(
                AccountId(args.accountId),
                newAccountNameInput.text.toString()
            )
        }

        // All three observers are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        }
        viewModel.renameSuccessful.observe(viewLifecycleOwner) { onRenameSuccess() }
    }

    /**
     * Each resume reapplies the drawer highlight, background, screen description and toolbar,
     * whose title is the account name from the args rather than the name being typed.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(selectedNavigationItem())
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.rename_account))
        }
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                args.accountName.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    fun render(viewState: RenameAccountViewState) {
        // While saving, the input is disabled and the keyboard is hidden below.
        newAccountNameLayout.isEnabled = !viewState.isSaving
        // A null newAccountName leaves whatever the user has typed in place.
        viewState.newAccountName?.let {
            newAccountNameInput.setTextIfChangedAndSetCursorAtEnd(it)
        }
        newAccountNameLayout.setErrorIfChanged(
            viewState.error?.provideString(requireContext())
        )
        save.isButtonEnabled = viewState.saveEnabled
        save.showProgress(viewState.isSaving)
        if (viewState.isSaving) {
            ViewUtil.hideKeyboard(content)
        }
        // The dialog from the view state is shown or updated under TAG_DIALOG.
        renderConfirmationDialog(viewState.dialog, TAG_DIALOG)
    }

    /**
     * The drawer highlights Settings when the screen was opened from settings, and Accounts
     * otherwise.
     */
    private fun selectedNavigationItem(): SelectableNavigationItem =
        if (args.startedFromSettings) {
            SelectableNavigationItem.Settings
        } else {
            SelectableNavigationItem.Accounts
        }

    /**
     * The tag is ignored, so every dialog button press is sent to the view model's error handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogErrorClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogErrorCancelled()
    }

    /**
     * Returning true consumes the back press here, and the view model decides through navigateBack
     * whether to leave.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        viewModel.onBackPressed()
        return true
    }

    override fun handleOnUpPress() {
        super.handleOnUpPress()
        viewModel.onUpPressed()
    }

    /**
     * The activity must be a BaseActivity for the snackbar and a BaseNavigationFragmentCallbacks
     * for leaving, and the snackbar is shown before navigating back.
     */
    private fun onRenameSuccess() {
        (activity as BaseActivity).makeSnackbar(
            R.string.account_successfully_renamed,
            R.attr.body_text_completed_color,
            R.attr.primary_content_background_color
        ).show()
        (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
    }

    companion object {
        const val TAG_DIALOG = "tagDialog"
    }
}
