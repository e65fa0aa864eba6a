package com.welnemex.android.fscc.view.account_selection

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Preview
@Composable
private fun EmptyAccountSelectionPreview() {
    // Surface supplies the themed background so the empty state previews on the real content
    // colour.
    Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
        EmptyAccountSelection()
    }
}
