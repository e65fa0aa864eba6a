/*
 * Shows the edit screen for one check in a mobile deposit, letting the user change its amount,
 * retake either image, delete it, or submit the edits for processing. The check and the selected
 * account come from a deposit-wide view model. A second view model, seeded from that check, holds
 * the amount being typed and any newly captured front or back image bytes. Amount changes flow
 * into the edit view model and come back through render, while each image observer shows either
 * the new bytes or the stored image. After each amount or image update, the confirm button is
 * re-enabled only when something differs from the stored check.
 */
package com.welnemex.android.ensenta.deposit.edit.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.coil.buildByteArrayLoadRequest
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckImageView
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaEditCheckBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.common.presentation.formatRejectionReasons
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewState
import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.launch

/**
 * The constructor takes a view model factory and an image loader, so this fragment has to be
 * created by a fragment factory that supplies both.
 */
@Suppress("unused")
class EnsentaEditCheckFragment(
	private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
	private val imageLoader: ImageLoader
) : Fragment(R.layout.fragment_ensenta_edit_check), NavigationOverride {

	private val fragmentArgs: EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.Args by parcelableArgs()
	/**
	 * Lazy, so the arguments are read on first use rather than at construction, when they are not
	 * yet attached.
	 */
	private val checkId: Int by lazy { fragmentArgs.checkId }

	/**
	 * Scoped to the whole deposit navigation graph, so every screen of the deposit flow shares
	 * this instance and its flowState while that graph is on the back stack.
	 */
	private val mainFlowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(
		EnsentaDestinations.EnsentaDepositFlow.id,
		factoryProducer = { depositFlowViewModelFactory.create() }
	)

	/**
	 * Scoped to the edit sub-graph, so screens under it share one instance. The factory runs only
	 * when that instance is first created, seeding it with the check's amount and images at that
	 * moment; later changes to the main flow's check do not reseed it.
	 */
	private val editFlowViewModel: EnsentaDepositEditCheckFlowViewModel by navGraphViewModels(
		EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.id,
		factoryProducer = { 
			with(mainFlowViewModel.flowState.value.checks.getOrException(checkId)) {
				EnsentaDepositEditCheckFlowViewModelFactory().create(checkAmount, checkImages)
			}
		}
	)

	private val views by viewBindings(FragmentEnsentaEditCheckBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A one-time snapshot; the null checks below and the account text use this value, not
		// later updates.
		val flowState = mainFlowViewModel.flowState.value
		// Without a selected account or the check being edited the screen can't be shown
		if (flowState.selectedAccount == null || flowState.checks[checkId] == null) {
			Logs.reportException(NonFatalEnsentaDepositFlowMissingData(
				"Some required data is missing:" +
					"\nSelected account missing?: ${flowState.selectedAccount == null}" +
					"\nCheck missing?: ${flowState.checks[checkId] == null}"
			))
			findNavController().safeNavigate(
				EnsentaDestinations.EnsentaDepositFlow.showUnrecoverableError,
				EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError.Args
			)
			// Returning here skips all observers and listeners, so nothing touches the edit view
			// model, whose factory needs the missing check.
			return
		}

		// Messages are joined with single spaces, so an empty list leaves the text empty.
		views.depositLimits.text = flowState.limitMessages.joinToString(" ")
		// The guard above has returned when selectedAccount is null, so the !! holds here.
		views.accountText.text = requireContext().getString(R.string.to_with_value, flowState.selectedAccount!!.accountName)

		// The text stays hidden when the argument is null or an empty list and is filled only
		// otherwise.
		fragmentArgs.rejectionReasons.let { rejectionReasons ->
			views.rejectionReasonsText.isVisible = !rejectionReasons.isNullOrEmpty()
			if (!rejectionReasons.isNullOrEmpty()) {
				views.rejectionReasonsText.text =
					requireContext().getString(
						R.string.rejected_difficulty_confirming,
						formatRejectionReasons(rejectionReasons)
					)
			}
		}

		// Observers use viewLifecycleOwner so they stop when the view is destroyed, while the view
		// models outlive it.
		editFlowViewModel.viewState.observe(viewLifecycleOwner, ::render)

		// A null image value means no new image was captured, and the observer then loads the
		// stored image for that side.
		editFlowViewModel.checkFrontImage.observe(viewLifecycleOwner, ::showUpdatedCheckFrontImage)
		editFlowViewModel.checkBackImage.observe(viewLifecycleOwner, ::showUpdatedCheckBackImage)

		// Each edit is pushed to the view model; the resulting view state returns through render,
		// which writes the amount back and refreshes the confirm button.
		views.checkAmount.addAfterTextChangedListenerWithString { updatedAmount ->
			editFlowViewModel.setNewCheckAmount(updatedAmount)
		}

		views.checkAmount.setOnFocusChangeListener { view, hasFocus ->
			if (!hasFocus) {
				ViewUtil.hideKeyboard(view)
			}
		}

		views.confirmButton.setOnNavigationClickListener { processCheckUpdates() }

		// The check is removed from the shared flow state before navigating, so the review screen
		// reached next no longer lists it.
		views.deleteCheckButton.setOnNavigationClickListener {
			mainFlowViewModel.deleteCheck(checkId)
			findNavController().safeNavigate(
				EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.deleteCheck,
				EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args
			)
		}

		// Both image views open the same review destination; the second argument is false here and
		// true for the back image, telling the two sides apart.
		views.checkFrontImage.setOnClickCheckImageListener {
			findNavController().safeNavigate(
				EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.reviewImage,
				EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args(
					checkId,
					false
				)
			)
		}
		// Retry repeats the normal display path with the current value, so with no new image it
		// reloads the stored front image.
		views.checkFrontImage.setOnTryAgainClickListener {
			showUpdatedCheckFrontImage(editFlowViewModel.checkFrontImage.value)
		}

		views.checkBackImage.setOnClickCheckImageListener {
			findNavController().safeNavigate(
				EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.reviewImage,
				EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args(
					checkId,
					true
				)
			)
		}
		views.checkBackImage.setOnTryAgainClickListener {
			showUpdatedCheckBackImage(editFlowViewModel.checkBackImage.value)
		}
	}

	/**
	 * Only the amount is rendered from view state; images arrive through their own observers.
	 */
	internal fun render(viewState: EnsentaDepositEditCheckFlowViewState) {
		showUpdatedAmount(viewState.checkAmount)
	}

	private fun showUpdatedAmount(updatedAmount: String) {
		views.checkAmount.setTextIfChangedAndSetCursorAtEnd(updatedAmount)

		updateConfirmButtonState()
	}

	/**
	 * With bytes, the load runs in a coroutine, yet the view is marked Success right away, before
	 * that load completes. Without bytes, the stored images come from the edit view model's view
	 * state.
	 */
	private fun showUpdatedCheckFrontImage(updatedImageData: ByteArray?) {
		if (updatedImageData == null) {
			loadCheckFrontImage(checkImages = editFlowViewModel.viewState.value.checkImages)
		} else {
			viewLifecycleOwner.lifecycleScope.launch {
				imageLoader.execute(this@EnsentaEditCheckFragment.buildByteArrayLoadRequest(updatedImageData, views.checkFrontImage.checkImage))
			}
			views.checkFrontImage.state = CheckImageView.State.Success
		}

		updateConfirmButtonState()
	}

	private fun showUpdatedCheckBackImage(updatedImageData: ByteArray?) {
		if (updatedImageData == null) {
			loadCheckBackImage(checkImages = editFlowViewModel.viewState.value.checkImages)
		} else {
			viewLifecycleOwner.lifecycleScope.launch {
				imageLoader.execute(this@EnsentaEditCheckFragment.buildByteArrayLoadRequest(updatedImageData, views.checkBackImage.checkImage))
			}
			views.checkBackImage.state = CheckImageView.State.Success
		}

		updateConfirmButtonState()
	}

	/**
	 * The request builder receives the check image view, the stored images and the side, and is
	 * passed an empty trailing lambda.
	 */
	private fun loadCheckFrontImage(checkImages: DepositItemImages) {
		viewLifecycleOwner.lifecycleScope.launch {
			imageLoader.execute(
				this@EnsentaEditCheckFragment.buildCheckImageRequest(
					views.checkFrontImage,
					checkImages,
					CheckSide.Front
				) {}
			)
		}
	}

	private fun loadCheckBackImage(checkImages: DepositItemImages) {
		viewLifecycleOwner.lifecycleScope.launch {
			imageLoader.execute(
				this@EnsentaEditCheckFragment.buildCheckImageRequest(
					views.checkBackImage,
					checkImages,
					CheckSide.Back
				) {}
			)
		}
	}

	/**
	 * Called after every amount and image update, so the button follows the latest state.
	 */
	private fun updateConfirmButtonState() {
		views.confirmButton.isEnabled = hasPendingChanges()
	}

	// Changes are pending when the amount differs from the stored check or a new image was taken
	private fun hasPendingChanges(): Boolean {
		// The original check is looked up again on every call. For example, an unchanged amount
		// with both image values null gives false, and a new back image alone gives true.
		return mainFlowViewModel.flowState.value.checks
			.getOrException(checkId).let { originalCheck ->
				editFlowViewModel.viewState.value.checkAmount != originalCheck.checkAmount ||
					editFlowViewModel.checkFrontImage.value != null ||
					editFlowViewModel.checkBackImage.value != null
			}
	}

	/**
	 * The toolbar is set on each resume, so the edit title and cancel icon return after another
	 * screen changes them. The activity must implement ToolbarCallbacks, while the drawer
	 * highlight runs only if it implements NavigationDrawerCallbacks.
	 */
	override fun onResume() {
		super.onResume()

		(requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
			ToolbarConfiguration.Standard(
				title = StringProvider.stringProviderForResource(R.string.edit_check),
				navigationIcon = NavigationIcon.Cancel
			)
		)

		(requireActivity() as? NavigationDrawerCallbacks)
			?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
	}

	/**
	 * Pops one back-stack entry and returns true so the caller treats the up action as handled.
	 */
	override fun navigateUp(): Boolean {
		findNavController().popBackStack()
		return true
	}

	/**
	 * Only the check id is passed; the edited amount and images are not in the arguments and
	 * remain in editFlowViewModel.
	 */
	private fun processCheckUpdates() {
		findNavController().safeNavigate(
			EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.processEditedCheck,
			EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.Args(checkId)
		)
	}
}
