/*
 * Screen for editing several labelled phone numbers. It builds one input field per number the
 * screen was opened with, feeds edits to the view model by position, and fills the fields back
 * from state by the same position. High-risk authorization goes through a view model shared across
 * the edit-phone navigation graph, and the save resumes only on AUTHORIZED. After a save it posts
 * the phone-numbers-edited fragment result and opens a success screen worded by whether the change
 * is pending.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentEditPhoneBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModel
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory
import com.welnemex.android.settings.presentation.phone.EditPhoneViewState

/**
 * Edits the user's phone numbers; ends on a success screen, or asks for a high-risk check first.
 */
class EditPhoneFragment(
    factory: EditPhoneViewModelFactory,
) : Fragment(R.layout.fragment_edit_phone), ViewStateConfirmationDialogFragment.Callbacks {

    private val args: SettingsDestinations.EditPhoneFlow.Args by parcelableArgs()
    /**
     * The labelled numbers from the arguments seed the view model, which is why the fields can be
     * built from its first state.
     */
    val viewModel: EditPhoneViewModel by viewModels { factory.create(args.labelsToPhoneNumbers) }
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.EditPhoneFlow.id)
    private val views by viewBindings(FragmentEditPhoneBinding::bind)
    /**
     * Set when authorization is requested and cleared on AUTHORIZED, UNAUTHORIZED or CANCELLED;
     * states observed while it is false are ignored.
     */
    private var awaitingHighRiskAuth = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields must exist before the state observer runs, since render finds each field by its
        // child index.
        addPhoneNumberFields()
        views.saveButton.setButtonText(R.string.save)
        views.saveButton.setOnButtonClickListener { viewModel.onSaveClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.needsHighRiskAuth.observe(viewLifecycleOwner) {
            awaitingHighRiskAuth = true
            // Reset first so a result from an earlier check does not count for this one.
            highRiskAuthorizationViewModel.reset()
            findNavController().safeNavigate(
                SettingsDestinations.EditPhoneFlow.EditPhone.toHighRiskAuthorization,
                HighRiskDestinations.Authorization.Args(SettingsDestinations.EditPhoneFlow.id)
            )
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
            if (!awaitingHighRiskAuth) return@observe
            when (state) {
                HighRiskAuthorizationState.AUTHORIZED -> {
                    awaitingHighRiskAuth = false
                    viewModel.onHighRiskAuthorized()
                }
                // A denied or cancelled check just stops waiting; the save is not resumed, and any
                // other state keeps the wait open.
                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> awaitingHighRiskAuth = false
                else -> {}
            }
        }
        viewModel.phoneNumbersSaved.observe(viewLifecycleOwner) { pending ->
            setPhoneNumbersEdited()
            findNavController().safeNavigate(
                SettingsDestinations.EditPhoneFlow.EditPhone.toSuccess,
                CommonDestinations.Success.Args(
                    SuccessViewConfiguration(
                        getString(if (pending) R.string.pending_change else R.string.phone_numbers_updated),
                        getString(R.string.ok),
                        if (pending) getString(R.string.pending_change_message) else null,
                    ),
                    SuccessNavigation.Back,
                    SuccessViewStyling(
                        getString(R.string.profile),
                        R.drawable.graphic_generic_confirmation,
                        R.attr.body_text_completed_color,
                        if (pending) R.drawable.icon_timeout_24dp else R.drawable.icon_checkmark_24,
                        R.attr.body_text_completed_color,
                        R.attr.primary_content_background_color,
                    )
                )
            )
        }
    }

    /** One field for each labelled number the screen was opened with. */
    private fun addPhoneNumberFields() {
        // Reads the state once, so the number of fields is fixed at view creation. For two entries
        // labelled Home and Work it adds two fields with those hints, and typing in the second
        // calls onPhoneNumberChanged(1, text).
        viewModel.viewState.value.phoneNumbers.forEachIndexed { index, (label, _) ->
            val layout = TextInputLayout(requireContext()).apply { hint = label }
            // The phone input type brings up the phone keypad.
            val editText = TextInputEditText(layout.context).apply { inputType = InputType.TYPE_CLASS_PHONE }
            layout.addView(editText)
            editText.addAfterTextChangedListenerWithString { viewModel.onPhoneNumberChanged(index, it) }
            // Fields are appended in list order, matching the indices render uses.
            views.phoneNumbers.addView(layout)
        }
    }

    private fun render(viewState: EditPhoneViewState) {
        // Each number goes to the field at the same index; a child that is missing (getChildAt
        // gives null past the end) or is not a TextInputLayout is skipped.
        viewState.phoneNumbers.forEachIndexed { index, (_, number) ->
            ((views.phoneNumbers.getChildAt(index) as? TextInputLayout)?.editText as? TextInputEditText)?.setTextIfChanged(number)
        }
        views.saveButton.setButtonEnabled(viewState.isSaveEnabled)
        views.saveButton.showProgress(viewState.saving)
        renderConfirmationDialog(this, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.edit_phone)
    }

    /**
     * Every button and every cancel just dismisses the dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogDismissed()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogDismissed()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
