package com.welnemex.android.fscc.view.common

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on the app's content background, in light and in dark mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class WelnemexAndroidPreview
