/*
 * Parameterless callback whose every call invokes the held view model's onEditedCompanyIdSaved.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda5(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onEditedCompanyIdSaved()
    }
}
