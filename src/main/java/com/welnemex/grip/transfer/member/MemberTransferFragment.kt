/*
 * Runs a member-to-member transfer form driven by MemberTransferViewModel. Text edits, clicks and
 * dialog callbacks go to the view model as events, and its viewState LiveData comes back through
 * render. render toggles the loading, empty, success and form views, writes field values back into
 * the inputs, and shows or dismisses each dialog from a state flag. Dialogs are looked up by tag
 * in childFragmentManager, so repeated renders or a recreated fragment reuse an open dialog
 * instead of stacking a second one. Views are bound in onCreateView, observing starts in
 * onViewCreated, and toolbar, drawer and success callbacks are set in onResume.
 */
package com.welnemex.grip.transfer.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.NonNullObserver
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.AccessibleEditText
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.welnemex.widget.TextDrawable
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

@Suppress("TooManyFunctions")
class MemberTransferFragment :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * Filled through inject(); it must be set before viewModel is first read, because the
     * viewModels delegate calls create() on first access.
     */
    @Inject
    lateinit var viewModelFactory: MemberTransferViewModel.Factory

    /**
     * Lazily created and scoped to this fragment, so the same instance and its state survive
     * configuration changes.
     */
    val viewModel: MemberTransferViewModel by viewModels { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    /**
     * All view fields are assigned in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: View
    lateinit var memberTransferView: View
    lateinit var emptyView: View
    lateinit var successView: SuccessView
    lateinit var fromAccountContainer: View
    lateinit var fromAccountName: TextView
    lateinit var fromAccountBalance: TextView
    lateinit var memberNameInput: AccessibleEditText
    lateinit var memberNumberInput: AccessibleEditText
    lateinit var memberNumberInfo: View
    lateinit var accountTypeSelectorContainer: View
    lateinit var accountType: TextView
    lateinit var accountTypeSelectorInfo: View
    lateinit var shareNumberLabel: TextView
    lateinit var shareNumberInput: AccessibleEditText
    lateinit var shareNumberInfo: View
    lateinit var amountInput: AccessibleEditText
    lateinit var submitButton: BodyFooterButtonView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_member_transfers, container, false)
        loadingView = rootView.findViewById(R.id.loading_view)
        memberTransferView = rootView.findViewById(R.id.member_transfer_view)
        emptyView = rootView.findViewById(R.id.empty_view)
        successView = rootView.findViewById(R.id.success_view)
        fromAccountContainer = rootView.findViewById(R.id.from_account_name_balance_container)
        fromAccountContainer.setOnClickListener { viewModel.onShowAccountSelection() }
        fromAccountName = rootView.findViewById(R.id.from_account_name)
        fromAccountBalance = rootView.findViewById(R.id.from_account_balance)
        memberNameInput = rootView.findViewById(R.id.member_name_input)
        // Each edit sends the whole current text. render later writes the view model's copy back
        // into this same field, so a keystroke makes a round trip through viewState.
        memberNameInput.addAfterTextChangedListener {
            viewModel.onUpdateMemberName(it.toString())
        }
        memberNumberInput = rootView.findViewById(R.id.member_number_input)
        memberNumberInput.addAfterTextChangedListener {
            viewModel.onUpdateMemberNumber(it.toString())
        }
        memberNumberInfo = rootView.findViewById(R.id.member_number_info_container)
        memberNumberInfo.setOnClickListener { viewModel.onShowNumberInfo() }
        accountTypeSelectorContainer = rootView.findViewById(R.id.account_type_container)
        accountTypeSelectorContainer.setOnClickListener { viewModel.onShowTypeSelection() }
        accountType = rootView.findViewById(R.id.account_type)
        accountTypeSelectorInfo = rootView.findViewById(R.id.account_type_info_container)
        accountTypeSelectorInfo.setOnClickListener { viewModel.onShowNumberInfo() }
        shareNumberLabel = rootView.findViewById(R.id.share_number_label)
        shareNumberInput = rootView.findViewById(R.id.share_number_input)
        shareNumberInput.addAfterTextChangedListener {
            viewModel.onUpdateShareNumber(it.toString())
        }
        shareNumberInfo = rootView.findViewById(R.id.share_number_info_container)
        shareNumberInfo.setOnClickListener { viewModel.onShowNumberInfo() }
        amountInput = rootView.findViewById(R.id.amount_input)
        amountInput.addAfterTextChangedListener {
            viewModel.onUpdateAmount(it.toString())
        }
        submitButton = rootView.findViewById(R.id.submit_button)
        // Submitting only raises an event; the progress dialog and result appear when the view
        // model changes showingSubmitProgress, showingSuccess or errorDialog.
        submitButton.setOnButtonClickListener { viewModel.onSubmitTransfer() }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first slot of setCompoundDrawables is the left drawable, so the currency symbol is
        // drawn before the typed amount.
        amountInput.setCompoundDrawables(
            TextDrawable(
                this.getString(R.string.currency_symbol),
                getColorIntFromAttr(requireContext(), R.attr.body_text_primary_color),
                (this.resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat()),
                ViewUtil.dipToPixels(context, 18f).toInt(),
                false,
                false,
                "sans-serif-light"
            ),
            null,
            null,
            null
        )

        // Configured once per view; it is only made visible when render sees showingSuccess.
        successView.populate(
            SuccessViewConfiguration.Builder(
                title = getString(R.string.transfer_submitted),
                primaryButtonText = getString(R.string.ok)
            ).build()
        )

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so render
        // never writes into a discarded view hierarchy.
        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver(::render))
    }

    /**
     * Both casts throw ClassCastException if the hosting activity does not implement
     * BaseNavigationFragmentCallbacks and ToolbarCallbacks.
     */
    override fun onResume() {
        super.onResume()

        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.MemberTransfer)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.member_transfer))
        }

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.member_transfer),
                navigationIcon = NavigationIcon.Drawer
            )
        )

        // Reset on every resume. The activity null check skips the dismissal event if the fragment
        // is no longer attached.
        successView.setCallbacks(object : SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() {
                activity?.let { viewModel.onDismissSuccess(it) }
            }

            override fun onSecondaryButtonClicked() {
            }
        })
    }

    /**
     * Loading, empty and success visibility, submit progress and the error dialog are updated on
     * every state. Field values and the selection and info dialogs are only updated while
     * showingConfiguration is true, so when the form is hidden those dialogs stay as they were.
     */
    private fun render(viewState: MemberTransferViewState) {
        with(viewState) {
            loadingView.isVisible = showingGetAccountsProgress
            emptyView.isVisible = showingNoAccountsFound
            successView.isVisible = showingSuccess

            if (showingConfiguration) {
                memberTransferView.isVisible = true

                setSelectedAccount(selectedAccount)
                setMemberName(memberName)
                setMemberNumber(memberNumber)
                setAccountType(selectedType)
                setShareNumber(shareNumber)
                setAmount(amount)
                setSubmitEnabled(submitEnabled)

                setShowingNumberInfo(showingNumberInfo)
                setShowingAccountSelection(showingAccountSelection, accounts, selectedAccount)
                setShowingTypeSelection(showingTypeSelection, typeOptions, selectedType)
            } else {
                memberTransferView.isVisible = false
            }

            setSubmitShowingProgress(showingSubmitProgress)

            // Only the second element of errorDialog is used, and this fragment is the callback
            // target, so error button presses arrive in onDialogClicked.
            renderConfirmationDialog(this@MemberTransferFragment, errorDialog?.second, TAG_ERROR)
        }
    }

    /**
     * Example: on the first state with showingAccounts true, no dialog has the tag, so a new one
     * is created, bound and shown. On later states the existing one is found by tag and only
     * rebound, without a second show. Rebinding on every render keeps a dialog restored after
     * recreation wired to this fragment's view model.
     */
    private fun setShowingAccountSelection(
        showingAccounts: Boolean,
        accounts: List<DisplayMemberTransferAccount>,
        selectedAccount: DisplayMemberTransferAccount?
    ) {
        if (!showingAccounts) {
            findAccountSelectionDialog()?.dismiss()
        } else {
            val existingDialog = findAccountSelectionDialog()
            val dialog = existingDialog ?: MemberTransferAccountSelectionDialogFragment.newInstance()
            dialog.setClickListener { viewModel.onSelectAccount(it) }
            dialog.setAccounts(accounts)
            dialog.setSelectedAccount(selectedAccount)
            // Not cancelable, so it only closes when a selection updates state and a later render
            // dismisses it.
            dialog.isCancelable = false

            if (existingDialog == null) {
                dialog.show(childFragmentManager, TAG_ACCOUNT_SELECTION)
            }
        }
    }

    /**
     * Same create-or-reuse flow as the account selection, keyed by TAG_TYPE_SELECTION.
     */
    private fun setShowingTypeSelection(
        showingTypes: Boolean,
        types: List<MemberTransferAccountType>,
        selectedType: MemberTransferAccountType?
    ) {
        if (!showingTypes) {
            findTypeSelectionDialog()?.dismiss()
        } else {
            val existingDialog = findTypeSelectionDialog()
            val dialog = existingDialog ?: MemberTransferAccountTypeSelectionDialogFragment.newInstance()
            dialog.setClickListener { viewModel.onSelectType(it) }
            dialog.setTypes(types)
            dialog.setSelectedType(selectedType)
            dialog.isCancelable = false

            if (existingDialog == null) {
                dialog.show(childFragmentManager, TAG_TYPE_SELECTION)
            }
        }
    }

    /**
     * The cast with a nullable target lets a missing tag yield null. A fragment of a different
     * dialog type under this tag would throw ClassCastException.
     */
    fun findAccountSelectionDialog(): MemberTransferAccountSelectionDialogFragment? =
        findDialogFragment(TAG_ACCOUNT_SELECTION) as MemberTransferAccountSelectionDialogFragment?

    fun findTypeSelectionDialog(): MemberTransferAccountTypeSelectionDialogFragment? =
        findDialogFragment(TAG_TYPE_SELECTION) as MemberTransferAccountTypeSelectionDialogFragment?

    private fun findDialogFragment(tag: String): DialogFragment? = childFragmentManager.findFragmentByTag(tag) as? DialogFragment

    /**
     * The tag is not checked, so every confirmation dialog click is forwarded as an error-dialog
     * click. If the fragment is detached, the click is dropped.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        activity?.let { viewModel.onErrorDialogClicked(type, it) }
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onErrorDialogCancelled()
    }

    /**
     * With no account, shows a placeholder prompt in the secondary text color and hides the
     * balance. With an account, shows its name in the theme color and its balance.
     */
    private fun setSelectedAccount(account: DisplayMemberTransferAccount?) {
        if (account != null) {
            fromAccountName.text = account.name.provideString(requireContext())
            fromAccountName.setTextColor(getColorIntFromAttr(requireContext(), R.attr.body_text_theme_color))
            fromAccountBalance.isVisible = true
            fromAccountBalance.text = account.balance.provideString(requireContext())
        } else {
            fromAccountName.text = resources.getText(R.string.select_account)
            fromAccountName.setTextColor(getColorIntFromAttr(requireContext(), R.attr.body_text_secondary_color))
            fromAccountBalance.isVisible = false
        }
    }

    private fun setMemberName(memberName: String?) = memberNameInput.setTextIfChanged(memberName)

    private fun setMemberNumber(memberNumber: String?) = memberNumberInput.setTextIfChanged(memberNumber)

    /**
     * displayString and labelString are called on a nullable receiver, so they handle a null type
     * themselves; the share-number label changes with the chosen type.
     */
    private fun setAccountType(selectedType: MemberTransferAccountType?) {
        accountType.text = selectedType.displayString().provideString(requireContext())
        shareNumberLabel.text = selectedType.labelString().provideString(requireContext())
    }

    private fun setShareNumber(shareNumber: String?) = shareNumberInput.setTextIfChanged(shareNumber)

    /**
     * Unlike the other fields, this one also moves the cursor to the end after updating the text.
     */
    private fun setAmount(amount: String?) = amountInput.setTextIfChangedAndSetCursorAtEnd(amount)

    private fun setSubmitEnabled(submitEnabled: Boolean) = submitButton.setButtonEnabled(submitEnabled)

    /**
     * There are three cases. When the flag is false, any open progress dialog is dismissed. When
     * it is true and none exists, one is shown. When it is true and one already exists, nothing
     * happens, so repeated renders during submission do not stack dialogs.
     */
    private fun setSubmitShowingProgress(showingSubmitProgress: Boolean) {
        when {
            !showingSubmitProgress -> findDialogFragment(TAG_SUBMIT_PROGRESS)?.dismiss()

            findDialogFragment(TAG_SUBMIT_PROGRESS) == null -> {
                val message = getString(R.string.submitting_transfer_message)
                val dialog = ProgressDialogFragment.newInstance(message)

                dialog.show(childFragmentManager, TAG_SUBMIT_PROGRESS)
            }
        }
    }

    /**
     * Reuses the open info dialog when one exists and shows a new one otherwise. The cancel
     * listener is set on every render so that closing the dialog always reports back to the view
     * model.
     */
    private fun setShowingNumberInfo(showingNumberInfo: Boolean) {
        when {
            !showingNumberInfo -> findDialogFragment(TAG_NUMBER_INFO)?.dismiss()

            else -> {
                // Because of the safe cast, a fragment of another type under this tag is ignored
                // and a new info dialog is shown alongside it.
                val dialog = findDialogFragment(TAG_NUMBER_INFO) as? NumberInfoDialogFragment
                    ?: NumberInfoDialogFragment.newInstance().also { it.show(childFragmentManager, TAG_NUMBER_INFO) }

                dialog.setOnCancelListener { viewModel.onDismissNumberInfo() }
            }
        }
    }

    /**
     * Each tag must stay unique within childFragmentManager, because lookups by tag decide whether
     * a dialog is reused or created.
     */
    companion object {
        @JvmStatic
        fun newInstance() = MemberTransferFragment()

        const val TAG_ERROR = "tagMemberTransferError"
        private const val TAG_ACCOUNT_SELECTION = "tagAccountSelection"
        const val TAG_NUMBER_INFO = "tagMemberTransferNumberInfo"
        const val TAG_SUBMIT_PROGRESS = "tagMemberTransferSubmitProgress"
        private const val TAG_TYPE_SELECTION = "tagTypeSelection"
    }
}
