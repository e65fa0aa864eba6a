/*
 * Holds four composable lambdas that lay out sample configurations of WelnemexFilledTextField, the
 * first two taken from FilledTextFieldLambda1 and FilledTextFieldLambda2. The third and fourth
 * each draw a full-width column on the theme's primary content background with 12dp padding,
 * stacking fields separated by 10dp spacers. In each of those two, one remembered string state,
 * starting as "Text", feeds the editable fields. Fields given empty text and a no-op callback are
 * always handed an empty value. The third lambda covers hint and helper text, and the fourth adds
 * icons, error text, icon text and a long string.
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
import com.welnemex.android.common.ui.compose.R

object `ComposableSingletons$FilledTextFieldComposeKt` {
    internal val `lambda-1`: @Composable () -> Unit = FilledTextFieldLambda1

    internal val `lambda-2`: @Composable () -> Unit = FilledTextFieldLambda2

    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        Column(
            Modifier
                .fillMaxWidth()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
                .padding(12.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Destructuring a MutableState yields its current value and its setter. Both fields
            // bound below read the same value, so an edit in either recomposes both with the new
            // string.
            val (text, onValueChange) = remember { mutableStateOf("Text") }
            // Empty text and an ignored callback mean this field is always given "" whatever the
            // user types.
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "",
                onValueChange = {},
                hint = "Hint text",
            )
            Spacer(Modifier.height(10.dp))
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "",
                onValueChange = {},
                hint = "Hint text",
                helperText = "Helper text",
            )
            Spacer(Modifier.height(10.dp))
            // Bound to the shared state, so it starts at "Text" and follows edits made in the next
            // field.
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                onValueChange = onValueChange,
                hint = "Hint text"
            )
            Spacer(Modifier.height(10.dp))
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                onValueChange = onValueChange,
                hint = "Hint text",
                helperText = "Helper text"
            )
        }
    }

    internal val `lambda-4`: @Composable () -> Unit = @Composable {
        Column(
            Modifier
                .fillMaxWidth()
                .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
                .padding(12.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Same shared-state pattern as the third lambda: the second and third fields below
            // read and write this one value.
            val (text, onValueChange) = remember { mutableStateOf("Text") }
            // Non-editable empty variant that uses the same drawable for both the leading and the
            // trailing icon.
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "",
                onValueChange = {},
                hint = "Hint text",
                trailingIcon = painterResource(R.drawable.icon_circle_checkmark),
                leadingIcon = painterResource(R.drawable.icon_circle_checkmark),
            )
            Spacer(Modifier.height(10.dp))
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                onValueChange = onValueChange,
                hint = "Hint text",
                helperText = "Helper text",
                errorText = "Error text",
                iconText = "$",
                trailingIcon = painterResource(R.drawable.icon_circle_checkmark),
            )
            Spacer(Modifier.height(10.dp))
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                onValueChange = onValueChange,
                hint = "Hint text",
                helperText = "Helper text",
                errorText = "Error text",
                iconText = "$",
                trailingIcon = painterResource(R.drawable.icon_circle_checkmark),
                leadingIcon = painterResource(R.drawable.icon_circle_checkmark),
            )
            Spacer(Modifier.height(10.dp))
            // Always given the same long fixed string instead of the shared value, while its edits
            // still write to the state that the two fields above display.
            WelnemexFilledTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "Text is really long and this should really wrap to another line",
                onValueChange = onValueChange,
                hint = "Hint text",
                helperText = "Helper text",
                errorText = "Error text",
                iconText = "$",
                trailingIcon = painterResource(R.drawable.icon_circle_checkmark),
                leadingIcon = painterResource(R.drawable.icon_circle_checkmark),
            )
        }
    }
}
