/*
 * Supplies sample search states to Compose previews, which render once per entry.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * [PreviewParameterProvider] to mass preview search states
 */
class SearchTextFieldPreviewParams : PreviewParameterProvider<SearchTextFieldPreviewData> {
    /**
     * Three entries: an empty query with a hint, then a short and a long query with no hint.
     */
    override val values: Sequence<SearchTextFieldPreviewData>
        get() = sequenceOf(
            SearchTextFieldPreviewData("", "Hint"),
            SearchTextFieldPreviewData("Query"),
            SearchTextFieldPreviewData("Longer query string with spaces"),
        )
}
