/*
 * Renders a bottom sheet whose state and callbacks both live in the parent fragment's view model,
 * so the sheet keeps no state of its own. onCreateView returns composed content that observes
 * bottomSheetViewState. Each user action (dismiss, submit, screen selection, yes or no) is
 * forwarded back to that shared view model.
 */
package com.welnemex.android.paymentcard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel

internal class CardServiceBottomSheetFragment : BaseBottomSheetDialogFragmentV2() {

    /**
     * The cast requires this sheet to be a child of CardManagementDetailsFragment, or first access
     * throws. Lazy delays the lookup until composition first reads it.
     */
    private val parentViewModel: CardManagementDetailsViewModel by lazy {
        (parentFragment as CardManagementDetailsFragment).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent {
        // Re-reads on every emission, so the dialog recomposes whenever the parent view model
        // publishes a new bottom sheet state.
        val bottomSheetViewState = parentViewModel.bottomSheetViewState.observedState()
        // A null state renders nothing, leaving the sheet empty.
        if (bottomSheetViewState != null) {
            CardServiceBottomSheetDialog(
                type = bottomSheetViewState.type,
                cardType = bottomSheetViewState.cardType,
                creditCardNumberFormatted = bottomSheetViewState.creditCardNumberFormatted,
                debitCardNumberFormatted = bottomSheetViewState.debitCardNumberFormatted,
                debitCardLostStolenMessage = bottomSheetViewState.debitCardLostStolenMessage,
                debitReorderCardFee = bottomSheetViewState.debitReorderCardFee,
                onDismiss = { parentViewModel.dismissDialog() },
                onSubmit = { parentViewModel.onSubmit(it) },
                onScreenSelectionChanged = { parentViewModel.onScreenSelectionChanged(it) },
                screenSelection = bottomSheetViewState.screenSelection,
                onYesSelected = { parentViewModel.onYesSelected(it) },
                onNoSelected = { parentViewModel.onNoSelected(it) },
                yesChecked = bottomSheetViewState.yesChecked,
                noChecked = bottomSheetViewState.noChecked
            )
        }
    }
}
