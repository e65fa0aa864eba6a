/*
 * Screen for editing or deleting the user's preferred first name. Typing enables Save only for
 * non-blank text, and Save hides the keyboard and sends the text to the view model. Each viewState
 * emission is mapped in one pass to a deletion progress dialog, the delete confirmation dialog, an
 * error dialog, the Save button state, and a snackbar or back-stack pop. A preventUserAction flag
 * is set while a save or deletion is running and is read by the delete menu item and by
 * navigateBack and navigateUp. Dialog clicks go back to the view model, and only a positive click
 * on the delete dialog confirms deletion.
 */
package com.welnemex.android.user.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton.State.NORMAL
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton.State.PROGRESS
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton.State.SUCCESS
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.user.R
import com.welnemex.android.user.presentation.EditPreferredNameViewModel
import com.welnemex.android.user.presentation.EditPreferredNameViewState
import com.welnemex.android.user.presentation.EditPreferredNameViewState.DeleteNameConfirmation
import com.welnemex.android.user.presentation.EditPreferredNameViewState.DisallowedCharacterError
import com.welnemex.android.user.presentation.EditPreferredNameViewState.GenericError
import com.welnemex.android.user.presentation.EditPreferredNameViewState.SavingDeletion
import com.welnemex.android.user.presentation.EditPreferredNameViewState.SavingUpdate
import com.welnemex.android.user.presentation.EditPreferredNameViewState.SuccessfulDeletion
import com.welnemex.android.user.presentation.EditPreferredNameViewState.SuccessfulUpdate

/**
 * The factory lambda is only called when viewModel is first accessed, so it must be usable by then
 * rather than at construction.
 */
class EditPreferredNameFragment(
    val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(), ViewStateConfirmationDialogFragment.Callbacks, NavigationOverride {

    private val viewModel: EditPreferredNameViewModel by viewModels { viewModelFactory() }
    /**
     * True only while the last rendered state is SavingDeletion or SavingUpdate. It is read by
     * onPrepareOptionsMenu, navigateBack and navigateUp.
     */
    private var preventUserAction = false
    /**
     * Both views are bound in onViewCreated, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editText: EditText
    private lateinit var saveButton: CallToActionStatefulButton

    // ---------------------------------------------------------------------------------------------
    // Region: Android Lifecycle
    // ---------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call onCreateOptionsMenu is never invoked and the delete item does not
        // appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_edit_preferred_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editText = view.findViewById(R.id.preferred_name_edittext)
        saveButton = view.findViewById(R.id.save)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input keeps Save disabled: "  " trims to an empty string, while
                // " Ann " trims to "Ann" and enables it.
                saveButton.isEnabled = text.toString().trim().isNotEmpty()
            }
        })
        // Save starts disabled because the watcher fires only on changes. Text set later from
        // preferredName goes through the watcher and enables the button.
        saveButton.isEnabled = false
        saveButton.setOnClickListener {
            ViewUtil.hideKeyboard(it)
            // The untrimmed text is sent, and the outcome comes back through viewState.
            viewModel.setPreferredName(editText.text.toString())
        }

        // A null name is ignored, so the current field text stays in place.
        viewModel.preferredName.observe(viewLifecycleOwner) { name -> name?.let(editText::setText) }
        viewModel.viewState.observe(viewLifecycleOwner, this::renderViewState)
    }

    private fun renderViewState(viewState: EditPreferredNameViewState) {
        val newIsSavingValue = viewState == SavingDeletion || viewState == SavingUpdate
        // The menu is invalidated only when the saving flag flips, so onPrepareOptionsMenu
        // recomputes the delete item's enabled state only when it changes.
        if (newIsSavingValue != preventUserAction) {
            requireActivity().invalidateOptionsMenu()
        }
        preventUserAction = newIsSavingValue

        // The progress dialog text is null for every state except SavingDeletion, and that null is
        // still passed to renderProgressDialog.
        val deleteProgressText = if (viewState == SavingDeletion) {
            R.string.deleting
        } else {
            null
        }

        // The delete dialog is built for every state but kept only for DeleteNameConfirmation.
        // Otherwise takeIf yields null.
        val deleteDialog = ConfirmationDialogViewState(
            showError = false,
            title = StringProvider.stringProviderForResource(R.string.are_you_sure),
            message = StringProvider.stringProviderForResource(R.string.preferred_first_name_will_be_deleted),
            positiveButton = StringProvider.stringProviderForResource(R.string.delete),
            negativeButton = StringProvider.stringProviderForResource(R.string.cancel)
        ).takeIf { viewState == DeleteNameConfirmation }

        // Both error states share TAG_ERROR_DIALOG, so at most one error dialog is requested for
        // any state.
        val errorDialog = if (viewState == DisallowedCharacterError) {
            ConfirmationDialogViewState(
                showError = false,
                message = StringProvider.stringProviderForResource(R.string.you_entered_invalid_character_try_again),
                positiveButton = StringProvider.stringProviderForResource(R.string.ok)
            )
        } else if (viewState == GenericError) {
            ConfirmationDialogViewState(
                showError = false,
                title = StringProvider.stringProviderForResource(R.string.oops),
                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButton = StringProvider.stringProviderForResource(R.string.ok)
            )
        } else {
            null
        }

        // For example, SavingUpdate gives PROGRESS and SuccessfulUpdate gives SUCCESS.
        // SavingDeletion, GenericError and every other state fall back to NORMAL.
        val saveButtonState = if (viewState == SavingUpdate) {
            PROGRESS
        } else if (viewState == SuccessfulUpdate)  {
            SUCCESS
        } else {
            NORMAL
        }

        // Every render call runs for every state, with null where a dialog does not apply. Each
        // tag is therefore driven only by the current state.
        renderProgressDialog(deleteProgressText, TAG_DELETE_LOADING)
        renderConfirmationDialog(deleteDialog, TAG_DELETE_DIALOG)
        renderConfirmationDialog(errorDialog, TAG_ERROR_DIALOG)
        saveButton.state = saveButtonState
        // SuccessfulUpdate shows a confirmation snackbar before leaving the screen, while
        // SuccessfulDeletion leaves without one.
        if (viewState == SuccessfulUpdate) {
            ThemableSnackbar.make(
                view,
                R.string.preferred_first_name_updated_successfully,
                0
            )
                .setBackgroundColor(getColorIntFromAttr(requireContext(), R.attr.body_text_completed_color))
                .setTextColor(getColorIntFromAttr(requireContext(), R.attr.primary_content_background_color))
                .show()
            findNavController().popBackStack()
        } else if (viewState == SuccessfulDeletion) {
            findNavController().popBackStack()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Region: Menu (used for delete button)
    // ---------------------------------------------------------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_preferred_name, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // If the menu has no delete item, nothing happens. Otherwise the item is disabled while a
        // save or deletion is running.
        menu.findItem(R.id.delete_preferred_name)?.isEnabled = !preventUserAction
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Tapping delete only asks the view model to show the confirmation. Deletion itself waits
        // for the positive click handled in onDialogClicked.
        return if (item.itemId == R.id.delete_preferred_name) {
            viewModel.showDeleteDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar and background are reapplied on every resume. The casts throw ClassCastException
     * unless the host activity implements both ToolbarCallbacks and BackgroundImageCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit),
                navigationIcon = NavigationIcon.UpArrow
        ))

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    // ---------------------------------------------------------------------------------------------
    // Region: ViewStateConfirmationDialogFragment.Callbacks
    // ---------------------------------------------------------------------------------------------
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Only the positive button on the delete dialog confirms. The delete dialog's negative
        // button and any button on the error dialog are reported as a cancellation.
        if (tag == TAG_DELETE_DIALOG && type == DialogButton.POSITIVE) {
            viewModel.confirmDeletion()
        } else {
            viewModel.onDialogCancelled()
        }
    }

    /**
     * Dismissing any dialog without a button is reported the same way as a non-confirming click.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Both methods return true exactly while SavingDeletion or SavingUpdate is the last rendered
     * state.
     */
    override fun navigateBack(): Boolean = preventUserAction
    override fun navigateUp(): Boolean = preventUserAction

    /**
     * These tags key the render helpers and are compared in onDialogClicked, so they must stay
     * distinct from one another.
     */
    private companion object {
        const val TAG_ERROR_DIALOG = "EditPreferredNameFragmentErrorDialog"
        const val TAG_DELETE_DIALOG = "EditPreferredNameFragmentDeleteDialog"
        const val TAG_DELETE_LOADING = "EditPreferredNameFragmentDeleteProgress"
    }
}
