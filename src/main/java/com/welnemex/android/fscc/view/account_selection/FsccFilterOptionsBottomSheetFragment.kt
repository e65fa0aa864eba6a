/*
 * Shows the account switcher's filter options as a Compose bottom sheet, sharing the parent
 * sheet's view model so filter changes act on the same state the parent displays. The view model
 * is read from the parent fragment, so this sheet must be shown as a child of
 * FsccAccountSelectionBottomSheetFragment.
 */
package com.welnemex.android.fscc.view.account_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2
import com.welnemex.android.fscc.presentation.AccountSelectionViewModel

/**
 * Bottom sheet with the filter options of the account switcher. It uses the same
 * [AccountSelectionViewModel] as the parent sheet.
 */
class FsccFilterOptionsBottomSheetFragment : BaseBottomSheetDialogFragmentV2() {
    /**
     * Resolved lazily on first access, when the fragment is attached; if the parent is missing or
     * of another type, the cast throws.
     */
    private val viewModel: AccountSelectionViewModel by lazy {
        (parentFragment as FsccAccountSelectionBottomSheetFragment).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeContent {
            // Closing dismisses only this filter sheet, not the parent.
            AccountSelectionFilterSheet(
                viewModel = viewModel,
                onCloseClicked = { dismiss() }
            )
        }
    }
}
