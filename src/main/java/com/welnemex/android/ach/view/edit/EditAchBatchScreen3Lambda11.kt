/*
 * Parameterless callback whose every call triggers the view model's
 * onEditedDiscretionaryDataSaved, passing no data along.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda11(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onEditedDiscretionaryDataSaved()
    }
}
