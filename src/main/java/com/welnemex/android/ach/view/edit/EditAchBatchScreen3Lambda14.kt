/*
 * Parameterless callback that forwards each invocation to the view model's onBottomSheetHidden,
 * adding no logic of its own.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda14(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onBottomSheetHidden()
    }
}
