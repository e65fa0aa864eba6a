/*
 * Shows one rejected check from the deposit flow. The check is read from the flow-wide view model
 * using the check id in the navigation args. The args' fixable flag decides the layout. A fixable
 * check loads its front and back images with retry, and offers edit, continue and delete. A check
 * that isn't fixable offers only delete. The back button and the toolbar up arrow both open the
 * cancel-deposit confirmation instead of leaving the screen.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositRejectedBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.common.presentation.formatRejectionReasons
import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.formatAsCurrency
import kotlinx.coroutines.launch
import kotlin.text.toBigDecimalOrNull

/**
 * The constructor takes arguments, so Android can only recreate this fragment through a fragment
 * factory that supplies them.
 */
internal class EnsentaDepositRejectedFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val imageLoader: ImageLoader,
) : Fragment(R.layout.fragment_ensenta_deposit_rejected),
    NavigationOverride {

    private val fragmentArgs: EnsentaDestinations.EnsentaDepositFlow.CheckRejected.Args by parcelableArgs()
    /**
     * Lazy, so the args are read on first use, after the fragment's arguments are attached, rather
     * than at construction.
     */
    private val checkId by lazy { fragmentArgs.checkId }
    private val views by viewBindings(FragmentEnsentaDepositRejectedBinding::bind)

    /**
     * Scoped to the deposit-flow navigation graph, so every screen in that graph shares this
     * instance and its check list. The factory runs only when the graph's store has no instance
     * yet.
     */
    private val viewModel: EnsentaDepositFlowViewModel by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.id) {
        depositFlowViewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // handle back button
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback is registered with this fragment as lifecycle owner, so it intercepts
            // back presses only while the fragment is started. It matches navigateUp so both exits
            // behave the same.
            findNavController().safeNavigate(
                destination = EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                args = EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args,
            )
        }
    }

    /**
     * The toolbar and drawer highlight are reapplied on every resume because other screens can
     * change them while this one is in the back stack. The hard cast requires the activity to
     * implement ToolbarCallbacks; the drawer interface is optional and skipped when absent.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.check_capitalized),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            destination = EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            args = EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args,
        )
        // Returning true reports the up action as handled, so no default up navigation follows.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind check information
        val checkInfo = viewModel.flowState.value.checks.getOrException(fragmentArgs.checkId)
        // An amount that does not parse, such as "abc", yields null and leaves the field blank;
        // "12.50" is shown as formatted currency.
        views.depositAmount.text = checkInfo.checkAmount.toBigDecimalOrNull()?.formatAsCurrency()
        views.checkStatus.setText(R.string.check_capitalized)

        // show or hide the views that only apply to fixable checks
        val isFixable = fragmentArgs.isFixable
        // GONE rather than INVISIBLE, so hidden fixable-only views take no layout space.
        views.fixableCheckViews.visibility = if (isFixable) View.VISIBLE else View.GONE
        views.deleteButton.visibility = if (isFixable) View.VISIBLE else View.GONE

        // bind check rejected specific text and listeners
        val rejectedReasonsTextId = when {
            isFixable -> {
                views.rejectHeader.text = getString(R.string.fixable_check_header)
                // Images load only for fixable checks. Each retry listener reloads just its own
                // side with the same image data.
                loadCheckFrontImage(checkInfo.checkImages)
                loadCheckBackImage(checkInfo.checkImages)
                views.checkFrontImage.setOnTryAgainClickListener {
                    loadCheckFrontImage(checkInfo.checkImages)
                }
                views.checkBackImage.setOnTryAgainClickListener {
                    loadCheckBackImage(checkInfo.checkImages)
                }
                views.editButton.setOnNavigationClickListener {
                    findNavController().safeNavigate(
                        destination = EnsentaDestinations.EnsentaDepositFlow.CheckRejected.toEditRejectedCheck,
                        args = EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.Args(
                            checkId = checkId,
                            rejectionReasons = fragmentArgs.rejectionReasons,
                        ),
                    )
                }
                views.actionButton.setOnNavigationClickListener {
                    findNavController().safeNavigate(
                        destination = EnsentaDestinations.EnsentaDepositFlow.CheckRejected.toConfirmCheck,
                        args = EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args,
                    )
                }
                views.deleteButton.setOnNavigationClickListener {
                    deleteCheck()
                }
                R.string.rejected_difficulty_confirming
            }
            else -> {
                // For unfixable checks the instruction and action-button text are replaced. The
                // fixable branch keeps the layout's defaults for both.
                views.rejectHeader.text = getString(R.string.delete_check_header)
                views.rejectInstruct.text = getString(R.string.delete_check_instruct)
                views.actionButton.text = getString(R.string.delete_check)
                views.actionButton.setOnNavigationClickListener {
                    deleteCheck()
                }
                R.string.rejected_rejected
            }
        }
        // The formatted rejection reasons are inserted into whichever template the branch chose.
        views.rejectedReasonsText.text = getString(
            rejectedReasonsTextId,
            fragmentArgs.rejectionReasons.formatRejectionReasons(),
        )
    }

    /**
     * The check is removed from the shared view model before navigating, so the review screen
     * reached next sees the updated list.
     */
    private fun deleteCheck() {
        viewModel.deleteCheck(checkId)
        findNavController().safeNavigate(
            destination = EnsentaDestinations.EnsentaDepositFlow.CheckRejected.toDeleteCheck,
            args = EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args,
        )
    }

    private fun loadCheckFrontImage(checkImages: DepositItemImages) {
        // Launched in the view lifecycle scope, so the load is cancelled if the view is destroyed
        // before it finishes. The empty builder adds no extra request options.
        viewLifecycleOwner.lifecycleScope.launch {
            val request = buildCheckImageRequest(
                fragment = this@EnsentaDepositRejectedFragment,
                checkImage = views.checkFrontImage,
                checkImages = checkImages,
                checkSide = CheckSide.Front,
                builder = {},
            )
            // execute suspends until the request finishes; its returned result is not used here.
            imageLoader.execute(request)
        }
    }

    private fun loadCheckBackImage(checkImages: DepositItemImages) {
        viewLifecycleOwner.lifecycleScope.launch {
            val request = buildCheckImageRequest(
                fragment = this@EnsentaDepositRejectedFragment,
                checkImage = views.checkBackImage,
                checkImages = checkImages,
                checkSide = CheckSide.Back,
                builder = {},
            )
            imageLoader.execute(request)
        }
    }
}
