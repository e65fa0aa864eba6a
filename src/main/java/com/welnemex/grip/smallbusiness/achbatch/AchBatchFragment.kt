/*
 * Hosts the ACH batch approval flow. It observes the activity-wide view model and, on each new
 * step, puts the matching child fragment in the process container through showApprovalStep. It
 * shows or clears the state's confirmation dialog and hands that dialog's clicks to the view
 * model.
 */
package com.welnemex.grip.smallbusiness.achbatch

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
 * The approval of ACH batches: shows the list, one batch or the approval's success as the shared
 * view model's step says, with its error dialog, and leaves when the flow is finished.
 */
class AchBatchFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory

    /**
     * Created in onCreate from the injected factory, so viewModelFactory must be injected before
     * onCreate runs. Because it is scoped to the activity, it is the same instance the child
     * screens get.
     */
    lateinit var viewModel: AchBatchesViewModel

    /**
     * The step last placed in the container. While the step stays the same, render skips both the
     * toolbar update and the fragment swap.
     */
    private var shownStep: AchBatchStep? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_small_business_process, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is new, so the first state must set the toolbar and the container again, even
        // if the step has not changed.
        shownStep = null
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.AchBatch)
    }

    private fun render(viewState: AchBatchesViewState) {
        // Once the flow is finished, nothing else is rendered; the back press goes to the
        // activity's dispatcher.
        if (viewState.shouldFinish) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        // Runs before the step check, because a dialog can appear or go away while the step stays
        // the same, for example on a failed load.
        renderConfirmationDialog(viewState.confirmationDialogViewState, TAG_DIALOG)
        if (viewState.step == shownStep) return
        shownStep = viewState.step
        showApprovalStep(R.string.approve_ach, viewState.step == AchBatchStep.BATCH_LIST) { current ->
            when (viewState.step) {
                // An existing child of the right type is kept. For example, a list fragment the
                // container still holds after the view is recreated is reused, not replaced.
                AchBatchStep.BATCH_LIST -> current as? AchBatchListFragment ?: AchBatchListFragment.newInstance()
                AchBatchStep.BATCH_DETAIL -> current as? AchBatchDetailFragment ?: AchBatchDetailFragment.newInstance()
                AchBatchStep.SUCCESS -> current as? AchBatchSuccessFragment ?: AchBatchSuccessFragment()
            }
        }
    }

    /** Back from a batch or its success goes to the list; from the list it leaves the flow. */
    override fun onBackPressed(): Boolean =
        if (viewModel.viewState.value.step != AchBatchStep.BATCH_LIST) {
            viewModel.onBackToAchBatchList()
            true
        } else {
            false
        }

    /**
     * The tag is ignored, as this screen shows only the one dialog under TAG_DIALOG.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        private const val TAG_DIALOG = "ach_batch_dialog"
    }
}
