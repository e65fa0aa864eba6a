/*
 * Callback with no arguments delegating each call to onBottomSheetHidden on the view model it
 * holds.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda6(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onBottomSheetHidden()
    }
}
