/*
 * Parameterless callback that asks the held view model to loadCompanies on each call.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda2(private val viewModel: EditAchBatchViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadCompanies()
    }
}
