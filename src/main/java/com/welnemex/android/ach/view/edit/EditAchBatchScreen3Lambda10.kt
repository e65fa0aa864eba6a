/*
 * Callback that forwards each discretionary data string, as given, to the view model's
 * onDiscretionaryDataChanged.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda10(private val viewModel: EditAchBatchViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onDiscretionaryDataChanged(p1)
    }
}
