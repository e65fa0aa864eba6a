/*
 * Takes the activity's shared WireViewModel, observes its state and puts the child fragment for
 * the current step in place through showApprovalStep. A step is acted on only when it changes, so
 * list or PIN updates within a step leave the children alone. The list error dialog, by contrast,
 * is rendered from every state. Back presses and dialog buttons are passed on to the view model.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.smallbusiness.showApprovalStep
import javax.inject.Inject

/**
 * The approval of wires: shows the lists, one wire or its transmission's success as the shared view
 * model's step says, with the lists' error dialog.
 */
class WireFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: WireViewModel.Factory

    lateinit var viewModel: WireViewModel

    private var shownStep: WireStep? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create returns the activity's existing instance when there is one, so a recreated
        // fragment picks up the current state without loading again.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_small_business_process, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared for each new view, so the first state that view gets always runs
        // showApprovalStep, even when the step is unchanged.
        shownStep = null
        // LiveData hands its current value to a new observer, so render runs as soon as the view's
        // lifecycle is started.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Wires)
    }

    private fun render(viewState: WiresViewState) {
        renderConfirmationDialog(viewState.dialog, TAG_DIALOG)
        if (viewState.step == shownStep) return
        shownStep = viewState.step
        // The lambda reuses the child already shown when it has the right type, and otherwise
        // makes one. For example, on WIRE_DETAILS with a WireListFragment current, a new
        // WireDetailsFragment is made.
        showApprovalStep(R.string.approve_wire, viewState.step == WireStep.WIRE_LIST) { current ->
            when (viewState.step) {
                WireStep.WIRE_LIST -> current as? WireListFragment ?: WireListFragment()
                WireStep.WIRE_DETAILS -> current as? WireDetailsFragment ?: WireDetailsFragment()
                WireStep.SUCCESS -> current as? WireSuccessFragment ?: WireSuccessFragment()
            }
        }
    }

    /** Back from a wire or its success goes to the lists; from the lists it leaves the flow. */
    override fun onBackPressed(): Boolean =
        if (viewModel.viewState.value.step != WireStep.WIRE_LIST) {
            viewModel.onBackToWireList()
            true
        } else {
            false
        }

    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    /**
     * Dismissing the dialog counts as cancel: the dialog closes and nothing reloads.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogClicked(DialogButton.NEGATIVE)

    companion object {
        private const val TAG_DIALOG = "wire_dialog"
    }
}
