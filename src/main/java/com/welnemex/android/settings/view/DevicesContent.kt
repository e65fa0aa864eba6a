package com.welnemex.android.settings.view

import androidx.compose.runtime.Composable
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.devices.DevicesViewState

/**
 * This will show a progress indicator, or error message, or list of items based on the current view state.
 * The click handlers go to the view model.
 */
@Composable
internal fun DevicesContent(
    viewModel: DevicesViewModel,
    viewState: DevicesViewState,
) {
    // Branch order sets precedence. Loading beats error, and the list shows only when neither flag
    // is set.
    when {
        viewState.isLoading -> {
            DevicesProgress()
        }

        viewState.isError -> {
            DevicesError(onRetryClicked = viewModel::onRetry)
        }

        else -> {
            DevicesList(
                onRowClicked = viewModel::onItemClicked,
                onRemoveClicked = viewModel::onDeviceRemoved,
                state = viewState,
            )
        }
    }
}
