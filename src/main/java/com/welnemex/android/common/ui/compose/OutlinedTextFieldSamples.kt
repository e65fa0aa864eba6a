/*
 * Renders a preview column of five outlined text fields on the theme's content background. It
 * covers empty and filled values, with and without helper text, plus a smaller font size. The
 * first two fields get an empty value and a no-op handler, so they stay empty. The last three
 * share one remembered string state.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@Composable
@Preview
private fun OutlinedTextFieldSamples() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Destructuring gives the current string, starting as "Text", and its setter. All three
        // fields below read and write this state, so typing in any one updates all three.
        val (text, onTextChange) = remember { mutableStateOf("Text") }

        // An empty value with a no-op handler shows only the hint and ignores typing.
        WelnemexOutlinedTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            hintText = "Hint text",
        )
        // Gives a fixed 10 dp gap between fields, since Arrangement.Top adds no spacing of its
        // own.
        Spacer(Modifier.height(10.dp))
        WelnemexOutlinedTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            hintText = "Hint text",
            helperText = "Helper text",
        )
        Spacer(Modifier.height(10.dp))
        WelnemexOutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            hintText = "Hint text",
        )
        Spacer(Modifier.height(10.dp))
        WelnemexOutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            hintText = "Hint text",
            helperText = "Helper text",
        )
        Spacer(Modifier.height(10.dp))
        // Overrides fontSize with the theme's small size, and the helper text names that size.
        WelnemexOutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
            hintText = "Small text",
            helperText = "12 SP text",
        )
    }
}
