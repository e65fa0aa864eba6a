/*
 * Immutable screen state: list items, selection and loading status.
 */
package com.welnemex.android.common.ui.compose

data class ExampleViewState(
    val data: List<ExampleData>,
    val selectedItem: ExampleData?,
    val isLoading: Boolean,
    val loadingMessage: String?,
)
