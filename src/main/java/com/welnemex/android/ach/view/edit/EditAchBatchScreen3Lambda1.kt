/*
 * Function object that takes an AchCompany and hands it unchanged to the held view model's
 * onCompanySelected handler.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda1(private val viewModel: EditAchBatchViewModel) :
    (AchCompany) -> Unit {
    override fun invoke(p1: AchCompany) {
        viewModel.onCompanySelected(p1)
    }
}
