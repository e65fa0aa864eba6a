/*
 * Shows the first screen of the payee creation flow: a list of payee types whose rows report
 * selections to the view model, with the header and list contents driven by the view state. The
 * controller must exist before the view state is observed, because render passes data to it. The
 * fragment also watches a high-risk authorization state that is shared across the creation-process
 * navigation graph. That state either sends the user to authorization or leaves the flow. Back and
 * up presses are both handed to the view model.
 */
package com.welnemex.android.payee.view.typeselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.payee.R
import com.welnemex.android.payee.databinding.PayeeCreationTypeSelectionFragmentBinding
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionController
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewState

/**
 * Start of the payee creation flow. Lists the payee types the user can pick from and,
 * when the flow requires it, sends the user through high-risk authorization first.
 */
class PayeeCreationTypeSelectionFragment
constructor(
    factory: PayeeCreationTypeSelectionViewModel.Factory,
) : Fragment(R.layout.payee_creation_type_selection_fragment),
    NavigationOverride {
    // Scoped to this fragment and built with the injected factory, so it outlives configuration
    // changes but not the fragment.
    private val viewModel: PayeeCreationTypeSelectionViewModel by viewModels { factory }
    private val views by viewBindings(PayeeCreationTypeSelectionFragmentBinding::bind)
    // Assigned in onViewCreated before any observer is registered, since render dereferences it.
    private lateinit var controller: PayeeCreationTypeSelectionController

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated with each view, and each row tap is forwarded straight to onTypeSelected.
        controller = PayeeCreationTypeSelectionController(viewModel::onTypeSelected)

        with(views.selectionListContent) {
            selectionList.layoutManager = LinearLayoutManager(requireContext())
            selectionList.adapter = controller.getAdapter()
            // Divider flags mean no divider is drawn below the first row or above the last.
            selectionList.addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    drawFirstItemBottomDivider = false,
                    drawLastItemTopDivider = false,
                    itemDividerResource = R.drawable.indented_divider_20dps,
                ),
            )
        }

        // NEEDS_CHECKED opens authorization with the flow's graph id, so the outcome is written
        // back to this same shared view model. UNAUTHORIZED or CANCELLED leaves the screen, and
        // any other state is ignored.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                HighRiskAuthorizationState.NEEDS_CHECKED ->
                    findNavController().safeNavigate(
                        PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toHighRisk,
                        HighRiskDestinations.Authorization.Args(PayeeDestinations.CreatePayeeProcess.id),
                    )
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED,
                -> findNavController().popBackStack()
                else -> Unit
            }
        }
        // Registered after the controller and adapter are set up, so the first emitted state can
        // fill the list.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun render(viewState: PayeeCreationTypeSelectionViewState) {
        with (viewState) {
            controller.setData(selectableTypes)
            views.selectionListContent.headerText.setText(headerText)
        }
    }

    // Back and up share one handler, and the Boolean from onBackClick is returned unchanged.
    override fun navigateBack(): Boolean {
        return viewModel.onBackClick()
    }

    override fun navigateUp(): Boolean {
        return viewModel.onBackClick()
    }

    // Re-applied on every resume, so the title, up arrow and background are restored after
    // returning from another destination.
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.add_a_payee.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    // Scoped to the creation-process navigation graph, so it is shared with other destinations in
    // that graph. It can only be accessed while that graph is on the back stack.
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(PayeeDestinations.CreatePayeeProcess.id)
}
