/*
 * Callback taking an AchSecCode and passing it straight to the held view model's onSecCodeChanged
 * handler.
 */
package com.welnemex.android.ach.view.edit

import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel

internal class EditAchBatchScreen3Lambda13(private val viewModel: EditAchBatchViewModel) :
    (AchSecCode) -> Unit {
    override fun invoke(p1: AchSecCode) {
        viewModel.onSecCodeChanged(p1)
    }
}
