/*
 * Parameterless callback that calls the view model's onBottomSheetHidden once per invocation, with
 * no other effect.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda12(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onBottomSheetHidden()
    }
}
