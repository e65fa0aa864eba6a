/*
 * Renders a preview gallery of five WelnemexPasswordOutlinedTextField configurations in a padded,
 * full-width column on the theme's primary content background. The first two fields hold a fixed
 * empty password with separate no-op callbacks, so their input is discarded. The last three share
 * one remembered state starting at "Text", so editing any of them updates all three. The samples
 * differ only in supportingText and, for the last one, passwordVisible set to true.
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
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

// endregion

// region PasswordOutlinedTextField

@Composable
internal fun OutlinedTextFieldSample5() {
    // Separate no-op handlers for the two empty samples; neither writes back, so those fields stay
    // empty.
    val onValueChange1: (String) -> Unit = {}
    val onValueChange2: (String) -> Unit = {}
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared by the third, fourth and fifth fields; remember keeps the value across
        // recompositions.
        val (text1, onText1Change) = remember { mutableStateOf("Text") }
        WelnemexPasswordOutlinedTextField(
            password = "",
            onPasswordChange = onValueChange1,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text"
        )
        Spacer(modifier = Modifier.height(10.dp))
        WelnemexPasswordOutlinedTextField(
            password = "",
            onPasswordChange = onValueChange2,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            supportingText = "Helper text"
        )
        Spacer(modifier = Modifier.height(10.dp))
        WelnemexPasswordOutlinedTextField(
            password = text1,
            onPasswordChange = onText1Change,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text"
        )
        Spacer(modifier = Modifier.height(10.dp))
        WelnemexPasswordOutlinedTextField(
            password = text1,
            onPasswordChange = onText1Change,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            supportingText = "Helper text"
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Uses the same shared state as the two fields above but sets passwordVisible explicitly
        // to true, while the others leave it at its default.
        WelnemexPasswordOutlinedTextField(
            password = text1,
            onPasswordChange = onText1Change,
            modifier = Modifier.fillMaxWidth(),
            label = "Hint text",
            supportingText = "Helper text",
            passwordVisible = true
        )
    }
}
