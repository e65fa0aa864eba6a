/*
 * Shows the details of one deposit item chosen from deposit history, as a bottom sheet. It shares
 * a DepositHistoryViewModel scoped to the history navigation graph and re-renders whenever that
 * view model's state changes. Each render fills in the item's amounts, status, return reason and
 * check number, then starts loading the front and back check images through the Coil ImageLoader.
 * The retry buttons rebuild the image requests from the current state. Tapping an image opens the
 * check image details screen for that side, and an expired session sends the user to the
 * session-expired screen.
 */
package com.welnemex.android.ensenta.history.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositItemBottomSheetDialogBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus
import com.welnemex.android.ensenta.history.details.presentation.DepositItemDetailsViewState
import com.welnemex.android.ensenta.history.details.presentation.DisplayDepositItemDetails
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaHistoryFlow
import kotlinx.coroutines.launch

/**
 * Dependencies come in through the constructor, so whatever creates this fragment must supply both
 * the factory and the image loader.
 */
class DepositItemBottomSheetDialogFragment(
    viewModelFactory: DepositHistoryViewModelFactory,
    private val imageLoader: ImageLoader
) : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var views: FragmentEnsentaDepositItemBottomSheetDialogBinding

    /**
     * Scoping to the EnsentaHistoryFlow graph means this sheet and the other screens in that graph
     * share one view model instance. The factory is used only when that scope has no instance yet.
     */
    private val viewModel: DepositHistoryViewModel by navGraphViewModels(
        navGraphId = EnsentaHistoryFlow.id
    ) {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEnsentaDepositItemBottomSheetDialogBinding.inflate(
            inflater,
            container,
            false
        )
        views = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Every
        // emission re-renders the sheet and reloads both images.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }

        views.closeButton.setOnClickListener {
            dismiss()
        }

        // The details screen gets only which side was tapped, so it must read the selected item
        // from the same shared view model.
        views.checkFront.setOnClickCheckImageListener {
            navigateToCheckImageDetailsFragment(isCheckBack = false)
        }
        // The item is read from the current state at click time rather than captured earlier. If
        // nothing is selected, the retry does nothing.
        views.checkFront.setOnTryAgainClickListener {
            getSelectedDepositItem()?.depositItem?.let { loadFrontImage(it) }
        }

        views.checkBack.setOnClickCheckImageListener {
            navigateToCheckImageDetailsFragment(isCheckBack = true)
        }
        views.checkBack.setOnTryAgainClickListener {
            getSelectedDepositItem()?.depositItem?.let { loadBackImage(it) }
        }
    }

    private fun getSelectedDepositItem(): DepositItemDetailsViewState? {
        return viewModel.viewState.value.selectedDeposit?.selectedDepositItem
    }

    private fun navigateToCheckImageDetailsFragment(isCheckBack: Boolean) {
        findNavController().safeNavigate(
            destination = EnsentaHistoryFlow.DepositItemBottomSheet.toCheckImageDetails,
            args = EnsentaHistoryFlow.CheckImageDetails.Args(isCheckBack = isCheckBack)
        )
    }

    private fun render(viewState: DepositHistoryViewState) {
        // Precondition: a deposit item must already be selected before this sheet opens. Without
        // one, nothing is rendered for that state.
        val depositItem = viewState.selectedDeposit?.selectedDepositItem
            ?: return
        // Unwraps the selected item's display model and hands it to the overload that binds the
        // views.
        render(depositItem.depositItem)
    }

    private fun render(depositItem: DisplayDepositItemDetails) {
        // Context-resolved text goes through provideString, while currentAmountText and the other
        // plain strings are assigned directly.
        views.numberOfChecks.text =
            depositItem.numberOfChecksText.provideString(views.root.context)
        views.currentAmount.text = depositItem.currentAmountText
        views.submittedAmount.text =
            depositItem.submittedAmountText.provideString(views.root.context)
        views.adjustedAmount.text =
            depositItem.adjustmentAmountText.provideString(views.root.context)
        // GONE removes the group from the layout entirely, so the rows below move up instead of
        // leaving a gap.
        views.adjustmentAmountGroup.visibility = when (depositItem.showAdjustmentGroup) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        views.status.setDisplayDepositStatus(depositItem.status)
        views.statusIcon.setDisplayDepositStatus(depositItem.status)
        views.returnReason.text = depositItem.returnReason
        views.returnReason.visibility = when (depositItem.showReturnReason) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // The return reason takes the status colour, resolved from a theme attribute. For example,
        // a status whose statusColorAttr points at an error colour tints the reason text with that
        // colour.
        views.returnReason.setTextColor(
            views.root.context.getColorIntFromAttr(
                depositItem.status.statusColorAttr
            )
        )
        views.checkNumberGroup.visibility = when (depositItem.showCheckNumber) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        views.checkNumber.text = depositItem.checkNumber
        // Both images are requested again on every render, even when only text fields changed.
        loadFrontImage(depositItem)
        loadBackImage(depositItem)
    }

    private fun loadFrontImage(depositItem: DisplayDepositItemDetails) {
        val request = buildCheckImageRequest(
            fragment = this,
            imageView = views.checkFront,
            checkImages = depositItem.checkImages,
            checkSide = CheckSide.Front,
            onSessionExpired = ::onEnsentaSessionExpired
        )
        // The request runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed before the image arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            imageLoader.execute(request)
        }
    }

    private fun loadBackImage(depositItem: DisplayDepositItemDetails) {
        val request = buildCheckImageRequest(
            fragment = this,
            imageView = views.checkBack,
            checkImages = depositItem.checkImages,
            checkSide = CheckSide.Back,
            onSessionExpired = ::onEnsentaSessionExpired
        )
        viewLifecycleOwner.lifecycleScope.launch {
            imageLoader.execute(request)
        }
    }

    /**
     * Passed as a callback into each image request, so an image load that reports an expired
     * session leaves the history flow for the session-expired screen.
     */
    private fun onEnsentaSessionExpired() {
        findNavController().safeNavigate(
            destination = EnsentaHistoryFlow.toSessionExpired,
            args = EnsentaDestinations.SessionExpired.Args("HISTORY")
        )
    }
}
