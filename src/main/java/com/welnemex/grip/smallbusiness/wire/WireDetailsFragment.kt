/*
 * Shows one wire's details for approval, takes a PIN and sends the approval through WireViewModel.
 * Views are bound in onViewCreated, and PIN edits and approve clicks go to the view model as
 * events. Each WiresViewState the view model emits is drawn back onto those views by render,
 * including the confirmation dialog. That dialog's button and cancel callbacks also go back to the
 * view model. The view model must exist before onViewCreated runs, because the listeners and the
 * observer use it.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class WireDetailsFragment :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: WireViewModel.Factory

    private lateinit var viewModel: WireViewModel

    /**
     * These views are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: AppCompatTextView
    lateinit var debitAccount: AppCompatTextView
    lateinit var creditAccount: AppCompatTextView
    lateinit var receivingInstitution: AppCompatTextView
    lateinit var amount: AppCompatTextView
    lateinit var repetitive: AppCompatTextView
    lateinit var pinEntry: TextInputEditText
    lateinit var approveButton: BodyFooterButtonView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built here, before onViewCreated, which attaches listeners and an
        // observer that use it.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wire_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        name = view.findViewById(R.id.name)
        debitAccount = view.findViewById(R.id.debit_account_value)
        creditAccount = view.findViewById(R.id.credit_account_value)
        receivingInstitution = view.findViewById(R.id.receiving_fi_value)
        amount = view.findViewById(R.id.amount_value)
        repetitive = view.findViewById(R.id.repetitive_value)
        pinEntry = view.findViewById(R.id.pin)
        approveButton = view.findViewById(R.id.approve)

        // Every edit sends the field's whole current text to the view model, not just the change.
        pinEntry.addAfterTextChangedListener { viewModel.onPinUpdated(it.toString()) }
        approveButton.setOnButtonClickListener {
            // The keyboard is hidden before approval so it doesn't cover the progress or dialog
            // that may follow.
            ViewUtil.hideKeyboard(view)
            viewModel.onApproveClicked()
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. It
        // is added after the views are bound because render writes to them.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    /**
     * The screen description and the toolbar are set again on each resume. The casts throw
     * ClassCastException if the host activity lacks either interface.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks)
            .setScreenDescription(getString(R.string.approve_wire))
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.approve_wire),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    private fun render(viewState: WiresViewState) {
        // With no wireDetails, render returns without touching any view or the dialog.
        viewState.wireDetails?.run {
            name.text = wire.name
            debitAccount.text = wire.debitAccountName
            creditAccount.text = wire.creditAccountNumber
            receivingInstitution.text = wire.receivingInstitution
            amount.text = wire.amount
            // A recurring wire shows the yes string, and any other wire shows no.
            repetitive.setText(if (wire.recurring) {
                R.string.yes
            } else {
                R.string.no
            })

            // The field that feeds onPinUpdated also gets the state's pin, so setTextIfChanged is
            // used here instead of a plain setText.
            pinEntry.setTextIfChanged(pin)
            pinEntry.isEnabled = pinEntryEnabled
            approveButton.isButtonEnabled = approveButtonEnabled
            approveButton.showProgress(showingProgress)

            // The same TAG_DIALOG is passed on every render, so the one dialog slot is reused from
            // one state to the next.
            renderConfirmationDialog(viewState.wireDetails?.dialog, TAG_DIALOG)
        }
    }

    /**
     * The tag is not checked, since this screen shows only the dialog tagged TAG_DIALOG.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDetailsDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDetailsDialogCancelled()
    }

    companion object {
        const val TAG_DIALOG = "tagDialog"
        fun newInstance() = WireDetailsFragment()
    }
}
