/*
 * Callback forwarding each company ID string, unaltered, to the view model's onCompanyIdChanged
 * handler.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda4(private val viewModel: EditAchBatchViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onCompanyIdChanged(p1)
    }
}
