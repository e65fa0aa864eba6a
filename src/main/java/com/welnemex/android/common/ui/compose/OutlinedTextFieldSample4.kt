/*
 * Renders a preview gallery of four WelnemexOutlinedTextField configurations stacked in a padded,
 * full-width column on the theme's primary content background. One remembered string state,
 * starting as "Text", feeds the second and third fields, so editing either one updates both. The
 * first and fourth fields show fixed text. The first discards edits through a no-op callback,
 * while the fourth forwards its edits into the shared state without showing them itself.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

// region OutlinedTextField

@Composable
internal fun OutlinedTextFieldSample4() {
    // No-op callback: nothing writes back, so the first field always shows its fixed empty string.
    val onValueChange1: (String) -> Unit = {}
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Destructures the MutableState into its current value and its setter. remember keeps the
        // value across recompositions, and reading text1 here makes the Column content recompose
        // whenever it changes.
        val (text1, onText1Change) = remember { mutableStateOf("Text") }
        WelnemexOutlinedTextField(
            text = "",
            onValueChange = onValueChange1,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            leadingIcon = painterResource(id = R.drawable.icon_circle_checkmark),
            trailingIcon = painterResource(id = R.drawable.icon_circle_checkmark)
        )
        // 10 dp gap between samples; the same spacing follows each field.
        Spacer(modifier = Modifier.height(10.dp))
        // The second and third fields share text1 and its setter and differ only in the leading
        // icon, so a keystroke in one shows in both.
        WelnemexOutlinedTextField(
            text = text1,
            onValueChange = onText1Change,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            helperPrefix = "$",
            trailingIcon = painterResource(id = R.drawable.icon_circle_checkmark),
            supportingText = "Helper text",
            errorText = "Error text",
            error = false
        )
        Spacer(modifier = Modifier.height(10.dp))
        WelnemexOutlinedTextField(
            text = text1,
            onValueChange = onText1Change,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            helperPrefix = "$",
            supportingText = "Helper text",
            errorText = "Error text",
            error = false,
            leadingIcon = painterResource(id = R.drawable.icon_circle_checkmark),
            trailingIcon = painterResource(id = R.drawable.icon_circle_checkmark)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The text is hard-coded, so this field never shows edits. Typing here still calls
        // onText1Change, which overwrites the text shown by the two fields above.
        WelnemexOutlinedTextField(
            text = "Text is really long and this should really wrap to another line",
            onValueChange = onText1Change,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            helperPrefix = "$",
            supportingText = "Helper text",
            errorText = "Error text",
            error = false,
            leadingIcon = painterResource(id = R.drawable.icon_circle_checkmark),
            trailingIcon = painterResource(id = R.drawable.icon_circle_checkmark)
        )
    }
}
