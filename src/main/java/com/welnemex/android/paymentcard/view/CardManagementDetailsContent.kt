package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.paymentcard.presentation.CardDetailsViewState
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel

// Shows a full-screen loader while the advanced configuration loads, otherwise the card details.
internal fun cardManagementDetailsContent(
    viewModel: CardManagementDetailsViewModel,
): @Composable (CardDetailsViewState) -> Unit = { viewState ->
    if (viewState.isLoadingAdvancedConfiguration)
        ConfigurationFullScreenLoadingIndicator()
    else
        CardManagementDetails(
            state = viewState,
            onRowClicked = RowClickHandler(viewModel),
            onSwitchChanged = SwitchChangeHandler(viewModel),
            onRetryClicked = RetryHandler(viewModel),
            onDismissErrorDialog = DismissErrorHandler(viewModel),
        )
}
