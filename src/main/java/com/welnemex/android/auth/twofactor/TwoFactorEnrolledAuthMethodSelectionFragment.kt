/*
 * Lists the user's enrolled two-factor methods in a RecyclerView fed by
 * TwoFactorEnrolledMethodsController. The controller forwards method selection and help clicks to
 * the view model. Each view-state emission replaces the list data, shows or dismisses a
 * delivery-methods bottom sheet, and renders a help confirmation dialog. Both dialogs are found in
 * childFragmentManager by tag, so a dialog restored after recreation is reused rather than
 * duplicated. Phone-call requests and navigation are observed separately on the view lifecycle.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.auth.databinding.TwoFactorAuthMethodSelectionFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewState
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

class TwoFactorEnrolledAuthMethodSelectionFragment(
    factory: TwoFactorEnrolledAuthMethodSelectionViewModel.Factory,
) : Fragment(
    com.welnemex.android.auth.R.layout.two_factor_auth_method_selection_fragment
), ViewStateConfirmationDialogFragment.Callbacks {
    private val views: TwoFactorAuthMethodSelectionFragmentBinding by viewBindings(
        TwoFactorAuthMethodSelectionFragmentBinding::bind
    )
    /**
     * Assigned in onViewCreated before the view-state observer is registered, so render never sees
     * it uninitialized.
     */
    private lateinit var controller: TwoFactorEnrolledMethodsController

    val viewModel: TwoFactorEnrolledAuthMethodSelectionViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is built for each view, so its adapter is attached to the current
        // RecyclerView instead of one that was destroyed.
        controller = TwoFactorEnrolledMethodsController(
            onAuthMethodSelected = viewModel::onAuthMethodSelected,
            onNeedHelpClicked = viewModel::needHelpClicked
        )
        views.enrolledMethodsList.layoutManager = LinearLayoutManager(requireContext())
        views.enrolledMethodsList.adapter = controller.adapter
        viewModel.viewState.observe(viewLifecycleOwner, this::render)
        viewModel.navigation.observeWith(this)
        viewModel.callInstitution.observe(viewLifecycleOwner) {
            // Only a non-null number starts a call.
            if (it != null) requireContext().callPhoneNumber(it)
        }
    }

    private fun render(state: TwoFactorEnrolledAuthMethodSelectionViewState) {
        controller.setData(state.renderableItems)
        renderDeliveryMethodsDialog(state.showBottomSheetDialog)
        renderConfirmationDialog(this, state.helpDialog, HELP_DIALOG)
    }

    private fun renderDeliveryMethodsDialog(
        showDialog: Boolean,
    ) {
        // When the sheet should be hidden, the one found by tag is dismissed. The safe cast turns
        // "no sheet" into a no-op.
        if (!showDialog) {
            (childFragmentManager
                .findFragmentByTag(DELIVERY_METHODS_DIALOG) as? TwoFactorSelectionMethodBottomSheetDialog)
                ?.dismiss()
        } else {
            val dialog = childFragmentManager.findFragmentByTag(DELIVERY_METHODS_DIALOG)
            // A sheet is created only if none is attached under the tag. Repeated renders with
            // true therefore keep one sheet, including one restored after rotation.
            if (dialog !is TwoFactorSelectionMethodBottomSheetDialog) {
                // Going through fragmentFactory builds the sheet the same way the system rebuilds
                // it, so the factory can supply its dependencies.
                val newInstance = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TwoFactorSelectionMethodBottomSheetDialog::class.java.name
                ) as TwoFactorSelectionMethodBottomSheetDialog
                newInstance.show(childFragmentManager, DELIVERY_METHODS_DIALOG)
            }
        }
    }

    /**
     * The tag is ignored, so the view model gets the result without knowing which dialog produced
     * it.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val DELIVERY_METHODS_DIALOG = "deliveryMethodsDialogs"
        const val HELP_DIALOG = "needHelpDialog"
    }
}
