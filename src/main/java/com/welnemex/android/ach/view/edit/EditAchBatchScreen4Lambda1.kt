/*
 * Composable function object that renders EditBatchContent with the captured view state and wires
 * its seven event callbacks to view model method references.
 */
package com.welnemex.android.ach.view.edit

import androidx.compose.runtime.Composable
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewState

internal class EditAchBatchScreen4Lambda1(
    private val viewState: EditAchBatchViewState,
    private val viewModel: EditAchBatchViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so swapping two same-typed references here would compile yet
        // route a click to the wrong handler.
        EditBatchContent(
            viewState,
            viewModel::onBatchNameChanged,
            viewModel::onCompanyNameClicked,
            viewModel::onCompanyIdClicked,
            viewModel::onSecCodeClicked,
            viewModel::onEntryDescriptionClicked,
            viewModel::onDiscretionaryDataClicked,
            viewModel::onSubmitButtonClicked,
        )
    }
}
