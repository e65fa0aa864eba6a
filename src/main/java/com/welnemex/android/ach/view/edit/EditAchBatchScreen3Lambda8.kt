/*
 * Parameterless callback that triggers the view model's onEditedEntryDescriptionSaved every time
 * it runs.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda8(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onEditedEntryDescriptionSaved()
    }
}
