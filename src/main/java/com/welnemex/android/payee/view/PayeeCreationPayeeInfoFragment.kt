/*
 * Collects a new payee's details as one step of the create-payee flow. Each input sends its text
 * or selection to the fragment's view model. Every view state it emits is drawn back onto the
 * form: fields are shown or hidden, fields that are not required get an optional hint, texts are
 * synced, and dialogs are shown or dismissed. A high-risk authorization view model scoped to the
 * create-payee navigation graph decides whether the flow goes to the authorization screen or is
 * popped back. Success and exit events from the view model become navigation calls.
 */
package com.welnemex.android.payee.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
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
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.welnemex.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.payee.R
import com.welnemex.android.payee.databinding.PayeeCreationPayeeInfoFragmentBinding
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.presentation.PayeeCreationFields
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeInfoViewState
import com.welnemex.android.utils.exhaustive

/**
 * The view model factory comes in through the constructor, so this fragment has to be built by a
 * FragmentFactory that supplies it, both at first creation and when the system recreates it.
 */
class PayeeCreationPayeeInfoFragment(
    payeeInfoViewModelFactory: PayeeCreationPayeeInfoViewModel.Factory
) : Fragment(R.layout.payee_creation_payee_info_fragment), ViewStateConfirmationDialogFragment.Callbacks,
    CheckInfoGraphicDialogFragment.Callbacks, NavigationOverride {
    companion object {
        /**
         * These tags let render and renderCheckImageDialog find an existing dialog in the fragment
         * manager, so each state either reuses, shows or dismisses a dialog and never stacks a
         * second copy.
         */
        private const val ADD_PAYEE_DIALOG = "add_payee_progress_dialog"
        private const val INFO_DIALOG = "payee_info_dialog"
        private const val DIALOG_CHECK_IMAGE = "check_image_dialog"
    }

    internal val args: PayeeDestinations.CreatePayeeProcess.PayeeInfo.Args by parcelableArgs()

    private val views by viewBindings(PayeeCreationPayeeInfoFragmentBinding::bind)
    /**
     * Scoped to this fragment and built by the injected factory, so it lives as long as this
     * fragment, not the whole flow.
     */
    private val viewModel: PayeeCreationPayeeInfoViewModel by viewModels { payeeInfoViewModelFactory }

    /**
     * Scoped to the create-payee navigation graph rather than this fragment. Any destination in
     * that graph that asks for it by the same id gets the same instance, and its state outlives
     * this fragment's view while another screen is on top.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(PayeeDestinations.CreatePayeeProcess.id)

    /**
     * Enum names in declaration order, without NOT_RECOGNIZED_BY_CLIENT. Spinner position i stands
     * for element i here, both when a selection is read and when render maps state.accountType
     * back to a position.
     */
    private val selectableAccountTypes = PayeeAccountType.values().filter { it != PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT }.map { it.name }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.payeeInfo.let { payeeInfo ->
            payeeInfo.name.editText?.addAfterTextChangedListenerWithString(viewModel::onNameChanged)
            payeeInfo.lastname.editText?.addAfterTextChangedListenerWithString(viewModel::onLastNameChanged)
            payeeInfo.nickname.editText?.addAfterTextChangedListenerWithString(viewModel::onNicknameChanged)
            payeeInfo.phoneNumber.editText?.addAfterTextChangedListenerWithString(viewModel::onPhoneNumberChanged)
            payeeInfo.email.editText?.addAfterTextChangedListenerWithString(viewModel::onEmailChanged)
            payeeInfo.accountNumber.editText?.addAfterTextChangedListenerWithString(viewModel::onAccountNumberChanged)
            payeeInfo.sharedKeyword.editText?.addAfterTextChangedListenerWithString(viewModel::onSharedKeywordChanged)
            payeeInfo.streetOne.editText?.addAfterTextChangedListenerWithString(viewModel::onStreetOneChanged)
            payeeInfo.streetTwo.editText?.addAfterTextChangedListenerWithString(viewModel::onStreetTwoChanged)
            payeeInfo.city.editText?.addAfterTextChangedListenerWithString(viewModel::onCityChanged)
            // stateText is used as the edit field itself, not through an editText wrapper, so it
            // is written and read directly.
            payeeInfo.stateText.addAfterTextChangedListenerWithString(viewModel::onStateChanged)
            payeeInfo.zip.editText?.addAfterTextChangedListenerWithString(viewModel::onZipChanged)
            payeeInfo.nameOnBill.editText?.addAfterTextChangedListenerWithString(viewModel::onNameOnBillChanged)
            payeeInfo.routingNumber.editText?.addAfterTextChangedListenerWithString(viewModel::onRoutingNumberChanged)

            payeeInfo.accountType.adapter = selectableAccountTypes.createSpinnerAdapter(requireContext(), R.layout.spinner_item)
            // Turns the spinner position into an enum name through the same list the adapter was
            // built from. The two must stay in the same order or the wrong type is sent.
            payeeInfo.accountType.addItemChangedListener { selectedItemIndex -> viewModel.onAccountTypeSelected(selectableAccountTypes[selectedItemIndex]) }
            // Keep the spinner's drop down below the field once its size is known
            payeeInfo.accountType.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                payeeInfo.accountType.dropDownVerticalOffset = payeeInfo.accountType.height
            }

            // Opens the full list of state codes as soon as the field gains focus, before anything
            // is typed.
            payeeInfo.stateText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) payeeInfo.stateText.showDropDown()
            }
            payeeInfo.stateText.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_autocomplete_list,
                    resources.getStringArray(R.array.state_code_array)
                )
            )

            // Clicks on the info buttons only notify the view model. Any dialog they lead to
            // appears when a later view state is rendered.
            payeeInfo.keywordInfoButton.setOnClickListener {
                viewModel.onSharedInfoClicked()
            }

            payeeInfo.checkInfo.setOnClickListener {
                viewModel.onCheckInfoClicked()
            }

            payeeInfo.submit.setOnClickListener {
                // Hides the keyboard before submitting so it does not cover the progress dialog or
                // the next screen.
                ViewUtil.hideKeyboard(it)
                viewModel.onSubmissionClicked()
            }
        }

        // Drives navigation from the shared authorization state. A state not named here, reached
        // through else, leaves this screen as it is.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner, { authorizationState ->
            when (authorizationState) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    // Hands the create-payee graph id to the authorization destination as its
                    // argument.
                    findNavController().safeNavigate(
                        destination = PayeeDestinations.CreatePayeeProcess.PayeeInfo.toHighRisk,
                        args = HighRiskDestinations.Authorization.Args(PayeeDestinations.CreatePayeeProcess.id)
                    )
                }
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> Unit
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, { render(it) })
        viewModel.navigation.observeWith(this)
        viewModel.navigateToSuccess.observe(viewLifecycleOwner, { navigateToSuccess(it) })
        viewModel.navigateOutOfFlow.observe(viewLifecycleOwner, {
            // The pop is inclusive, so the type-selection screen leaves the back stack as well and
            // the user exits the payee-info part of the flow.
            findNavController().popBackStack(PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.id, true)
        })
        // This event only resets the shared authorization state. Going to the authorization screen
        // is left to the state observer above.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner, { highRiskAuthorizationViewModel.reset() })
    }

    /**
     * Builds the common success screen for the new payee. The name goes into the success message,
     * and the screen's main action is Back. The color values passed are theme attribute ids, not
     * color ints.
     */
    private fun navigateToSuccess(name: String) {
        with(requireContext().resources) {
            findNavController().safeNavigate(
                destination = PayeeDestinations.CreatePayeeProcess.PayeeInfo.toSuccess,
                args = CommonDestinations.Success.Args(
                    configuration = SuccessViewConfiguration(
                        getString(R.string.payee_added),
                        getString(R.string.done),
                        null,
                        getString(R.string.add_payee_success_message_person, name)
                    ),
                    primaryNavigation = SuccessNavigation.Back,
                    styling = SuccessViewStyling(
                        screenTitle = getString(R.string.add_payee),
                        graphicDrawableId = R.drawable.graphic_generic_confirmation,
                        infoTextColorId = R.attr.body_text_completed_color,
                        iconDrawableId = R.drawable.icon_checkmark_24,
                        iconTint = R.attr.body_text_completed_color,
                        gradientBackgroundColorId = R.attr.primary_content_background_color
                    )
                )
            )
        }
    }

    /**
     * Applies the whole state on every emission, so each pass must set every view it owns, not
     * just the ones that changed.
     */
    private fun render(state: PayeeInfoViewState) {

        views.payeeInfo.let { payeeInfo ->
            state.visibility().forEach { (field, value) ->
                when (field) {
                    PayeeCreationFields.PayeeName -> payeeInfo.name.isVisible = value
                    PayeeCreationFields.PayeeLastName -> payeeInfo.lastname.isVisible = value
                    PayeeCreationFields.Nickname -> payeeInfo.nickname.isVisible = value
                    PayeeCreationFields.PhoneNumber -> payeeInfo.phoneNumber.isVisible = value
                    PayeeCreationFields.Address -> payeeInfo.addressContainer.isVisible = value
                    PayeeCreationFields.NameOnBill -> payeeInfo.nameOnBill.isVisible = value
                    // The routing number field and its check-info button are shown and hidden
                    // together.
                    PayeeCreationFields.RoutingNumber -> {
                        payeeInfo.routingNumber.isVisible = value
                        payeeInfo.checkInfo.isVisible = value
                    }
                    PayeeCreationFields.AccountNumber -> payeeInfo.accountNumber.isVisible = value
                    PayeeCreationFields.AccountType -> payeeInfo.accountTypeLayout.isVisible = value
                    PayeeCreationFields.SharedKeyword -> payeeInfo.sharedKeyword.isVisible = value
                    PayeeCreationFields.Email -> payeeInfo.email.isVisible = value
                }.exhaustive
            }

            // Only the name and nickname hints come from the state and are reset to their base
            // text on every render. The other hints are written only in the optional block below.
            payeeInfo.name.hint = state.nameHint.provideString(requireContext())
            payeeInfo.nickname.hint = state.nicknameHint.provideString(requireContext())
            val optionalString = getString(R.string.optional_hint)
            // Keeps only the fields whose required flag is false and appends the optional suffix.
            // For example, a pair (Email, false) sets the email hint to the email label, a space,
            // then the optional text. A pair (Email, true) leaves the hint unchanged.
            state.required().filterNot { it.second }.forEach { (field, _) ->
                when (field) {
                    PayeeCreationFields.PayeeName -> payeeInfo.name.hint = "${state.nameHint.provideString(requireContext())} $optionalString"
                    PayeeCreationFields.PayeeLastName -> payeeInfo.lastname.hint = "${getString(R.string.last_name)} $optionalString"
                    PayeeCreationFields.Nickname -> payeeInfo.nickname.hint = "${state.nicknameHint.provideString(requireContext())} $optionalString"
                    PayeeCreationFields.PhoneNumber -> payeeInfo.phoneNumber.hint = "${getString(R.string.phone_number)} $optionalString"
                    // Address is a container of several fields and has no single hint, so it gets
                    // no suffix.
                    PayeeCreationFields.Address -> Unit
                    PayeeCreationFields.NameOnBill -> payeeInfo.nameOnBill.hint = "${getString(R.string.name_as_appears_on_bill)} $optionalString"
                    PayeeCreationFields.RoutingNumber -> payeeInfo.routingNumber.hint = "${getString(R.string.routing_number)} $optionalString"
                    PayeeCreationFields.AccountNumber -> payeeInfo.accountNumber.hint = "${getString(R.string.account_number)} $optionalString"
                    // The spinner has no hint of its own, so account type labels a separate text
                    // view.
                    PayeeCreationFields.AccountType -> payeeInfo.accountTypeHint.text = "${getString(R.string.account_type)} $optionalString"
                    PayeeCreationFields.SharedKeyword -> payeeInfo.sharedKeyword.hint = "${getString(R.string.shared_keyword)} $optionalString"
                    PayeeCreationFields.Email -> payeeInfo.email.hint = "${getString(R.string.email)} $optionalString"
                }.exhaustive
            }

            // Pushes state text back into the inputs through the text-if-changed helpers. Phone
            // number and zip take their display forms, and the cursor is moved to the end because
            // the formatted text can differ from what was typed.
            payeeInfo.name.editText?.setTextIfChanged(state.name)
            payeeInfo.lastname.editText?.setTextIfChanged(state.lastName)
            payeeInfo.nickname.editText?.setTextIfChanged(state.nickname)
            payeeInfo.phoneNumber.editText?.setTextIfChangedAndSetCursorAtEnd(state.displayPhoneNumber)
            payeeInfo.streetOne.editText?.setTextIfChanged(state.streetOne)
            payeeInfo.streetTwo.editText?.setTextIfChanged(state.streetTwo)
            payeeInfo.city.editText?.setTextIfChanged(state.city)
            payeeInfo.stateText.setTextIfChangedAndSetCursorAtEnd(state.state)
            payeeInfo.zip.editText?.setTextIfChangedAndSetCursorAtEnd(state.displayZip)
            payeeInfo.nameOnBill.editText?.setTextIfChanged(state.nameOnBill)
            payeeInfo.routingNumber.editText?.setTextIfChanged(state.routingNumber)
            payeeInfo.accountNumber.editText?.setTextIfChanged(state.accountNumber)
            payeeInfo.sharedKeyword.editText?.setTextIfChanged(state.sharedKeyword)
            payeeInfo.email.editText?.setTextIfChanged(state.email)

            // Sets the text and hint colors only when the state gives one. A null color leaves the
            // last applied color in place.
            state.routingNumberTextColor?.let { color ->
                val intColor = requireContext().getColorIntFromAttr(color)
                payeeInfo.routingNumber.editText?.setTextColor(intColor)
                payeeInfo.routingNumber.editText?.setHintTextColor(intColor)
                payeeInfo.routingNumber.setHintTextColor(ColorStateList.valueOf(intColor))
            }
            // isInvisible keeps the info line's space in the layout, so the form does not shift
            // when it appears or disappears.
            payeeInfo.routingNumberInfo.isInvisible = state.routingNumberInfo == null
            state.routingNumberInfo?.let { payeeInfo.routingNumberInfo.setThemedText(it) }

            // indexOf returns -1 for a type not in the list, such as NOT_RECOGNIZED_BY_CLIENT, and
            // then the spinner is left as it is. For example, if the state holds the name at index
            // 1 while position 0 is selected, position 1 is selected.
            val accountTypeIndex = selectableAccountTypes.indexOf(state.accountType)
            // Skipping a position that is already selected avoids calling setSelection again on
            // every render.
            if (accountTypeIndex != -1 && accountTypeIndex != payeeInfo.accountType.selectedItemPosition) {
                payeeInfo.accountType.setSelection(accountTypeIndex)
            }

            state.primaryInfoHeader?.let { payeeInfo.primaryHeaderLabel.setText(it) }
            payeeInfo.primaryHeaderLabel.isVisible = state.primaryInfoHeader != null
            payeeInfo.secondaryHeader.isVisible = state.secondaryInfoHeaderVisibility

            payeeInfo.keywordInfo.isVisible = state.showKeywordDescription

            // Submit is enabled only while the state's submission check reports valid.
            payeeInfo.submit.isEnabled = state.isSubmissionEnabled().isValid()
        }

        // The dialog comes from the first element of the state's dialog pair, and null is passed
        // when the state has none.
        renderConfirmationDialog(state.dialog?.first, INFO_DIALOG)
        renderProgressDialog(
            R.string.please_wait_while_your_payee_is_added.takeIf { state.showAddPayeeProgressDialog },
            ADD_PAYEE_DIALOG
        )

        renderCheckImageDialog(state.showCheckInfoDialog)
    }

    /**
     * Matches the check-image dialog to the flag. With false, an existing dialog is dismissed and
     * a missing one is ignored. With true and no dialog present, a new one is shown. With true and
     * one already showing, nothing happens.
     */
    private fun renderCheckImageDialog(shouldShowDialog: Boolean) {
        val checkDialog = childFragmentManager.findFragmentByTag(DIALOG_CHECK_IMAGE) as? CheckInfoGraphicDialogFragment
        if (!shouldShowDialog) {
            checkDialog?.dismiss()
        } else if (checkDialog == null) {
            (childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, CheckInfoGraphicDialogFragment::class.java.name)
                as CheckInfoGraphicDialogFragment)
                .show(childFragmentManager, DIALOG_CHECK_IMAGE)
        }
    }

    /**
     * The tag is ignored, so a click in either dialog reaches the same view model handler with
     * only the button type.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Cancelling the check-image dialog is reported the same way as cancelling the confirmation
     * dialog.
     */
    override fun onCheckDialogCancelled() {
        viewModel.onDialogCancelled()
    }

    /**
     * Sets the toolbar on every resume, for example after coming back from the authorization or
     * success screen. The subtitle is read from the state current at that moment. The host
     * activity must implement both ToolbarCallbacks and BackgroundImageCallbacks, or the casts
     * throw.
     */
    override fun onResume() {
        super.onResume()
        with(requireActivity()) {
            (this as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                configuration = ToolbarConfiguration.Standard(
                    title = R.string.add_a_payee.asStringProvider(),
                    subtitle = viewModel.viewState.value.subTitle.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )

            (this as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        }
    }

    /**
     * Hides the keyboard when the user goes up and returns false without doing any navigation
     * here.
     */
    override fun navigateUp(): Boolean {
        ViewUtil.hideKeyboard(views.root)
        return false
    }
}
