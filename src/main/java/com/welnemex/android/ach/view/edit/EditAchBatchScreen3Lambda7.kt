/*
 * Callback that passes each entry description string, unchanged, to the view model's
 * onEntryDescriptionChanged.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda7(private val viewModel: EditAchBatchViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onEntryDescriptionChanged(p1)
    }
}
