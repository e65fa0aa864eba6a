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
            viewState = viewState,
            onClickRow = RowClickHandler(viewModel),
            onSwitchChange = SwitchChangeHandler(viewModel),
            onRetry = RetryHandler(viewModel),
            onConfigLoadingError = DismissErrorHandler(viewModel),
        )
}
