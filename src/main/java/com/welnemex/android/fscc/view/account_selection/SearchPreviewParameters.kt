/*
 * Supplies six search-bar states to Compose previews, covering empty and non-empty queries, a
 * hidden filter button and badge counts of 0, 1, 10 and 99.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class SearchPreviewParameters : PreviewParameterProvider<SearchPreviewData> {
    /**
     * The getter builds a new sequence on each access.
     */
    override val values: Sequence<SearchPreviewData>
        get() = sequenceOf(
            SearchPreviewData("Query", 0, false),
            SearchPreviewData("", 0, true),
            SearchPreviewData("Query", 0, true),
            SearchPreviewData("Query", 1, true),
            SearchPreviewData("", 10, true),
            SearchPreviewData("", 99, true),
        )
}
