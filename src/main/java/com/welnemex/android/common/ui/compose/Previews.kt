package com.welnemex.android.common.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Previews a composable in the light and the dark theme.
 */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DayNightPreview

/**
 * Previews a composable at phone and tablet widths.
 */
@Preview(name = "Phone", showBackground = true, widthDp = 360)
@Preview(name = "Tablet", showBackground = true, widthDp = 800)
annotation class WelnemexPreview

/**
 * A caption above one case of a preview.
 */
@Composable
fun PreviewLabel(text: String) {
    Text(
        text = text,
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(top = 8.dp),
    )
}
