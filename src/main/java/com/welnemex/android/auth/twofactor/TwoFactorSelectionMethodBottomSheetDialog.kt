/*
 * A bottom sheet listing delivery choices, built on its parent fragment's view model. The list
 * follows that view model's deliveryMethods, a tapped row is reported back through
 * onDeliveryMethodSelected, and cancelling tells the view model to clear the choices.
 */
package com.welnemex.android.auth.twofactor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welnemex.android.auth.R

/**
 * The ways a code can be delivered for the method just picked in
 * [TwoFactorEnrolledAuthMethodSelectionFragment], its parent, whose view model it shares.
 */
class TwoFactorSelectionMethodBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * This is resolved on each access, so the sheet must be shown as a child of that fragment, or
     * the cast throws.
     */
    private val viewModel
        get() = (requireParentFragment() as TwoFactorEnrolledAuthMethodSelectionFragment).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.two_factor_selection_method_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = TwoFactorSelectionDeliveryMethodController(viewModel::onDeliveryMethodSelected)
        view.findViewById<RecyclerView>(R.id.delivery_methods_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
        }
        // A state without delivery methods shows an empty list.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.data = state.deliveryMethods.orEmpty()
        }
    }

    /**
     * onCancel runs when the user cancels the dialog, for example with back or a tap outside, and
     * not on a plain dismiss. So only a user cancel clears the parent's delivery methods here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDeliveryMethodsDismissed()
    }
}
