/*
 * Callback with no arguments that forwards every call to the view model's onBottomSheetHidden.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda3(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onBottomSheetHidden()
    }
}
