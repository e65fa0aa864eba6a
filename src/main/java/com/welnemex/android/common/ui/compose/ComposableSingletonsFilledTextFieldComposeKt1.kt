/*
 * Holds a composable lambda that lays out five filled text fields in a full-width column on the
 * theme's primary content background, with 12dp padding and 10dp spacers between fields. The first
 * two get a fixed empty value and a callback that does nothing. The last three share one
 * remembered string state that starts as "Text", so editing any of them changes all three.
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
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

internal object ComposableSingletonsFilledTextFieldComposeKt1 {
  internal var filledTextFieldCompose: @Composable () -> Unit = {
      val (text, onTextChange) = remember { mutableStateOf("Text") }
      Column(
          Modifier
              .fillMaxWidth()
              .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
              .padding(12.dp),
          Arrangement.Top,
          Alignment.Start) {
            // The value is a constant empty string and the change callback ignores its input, so
            // every recomposition passes an empty value again.
            WelnemexFilledTextField(
                "",
                {
                },
                Modifier.fillMaxWidth(),
                hint = "Hint text")
            // This 10dp gap separates each pair of neighbouring fields.
            Spacer(Modifier.height(10.dp))
            // This is the same empty field that ignores input, with helper text added.
            WelnemexFilledTextField(
                "",
                {
                },
                Modifier.fillMaxWidth(),
                hint = "Hint text",
                helperText = "Helper text")
            Spacer(Modifier.height(10.dp))
            // Bound to the remembered state. The setter from the destructured pair writes new text
            // back, which recomposes every field that reads text.
            WelnemexFilledTextField(
                text,
                onTextChange,
                Modifier.fillMaxWidth(),
                hint = "Hint text")
            Spacer(Modifier.height(10.dp))
            // Shares that same state, so an edit here also shows in the field above.
            WelnemexFilledTextField(
                text,
                onTextChange,
                Modifier.fillMaxWidth(),
                hint = "Hint text",
                helperText = "Helper text")
            Spacer(Modifier.height(10.dp))
            // Also shares the state and overrides fontSize with the theme's small12Sp size, which
            // its hint and helper strings label.
            WelnemexFilledTextField(
                text,
                onTextChange,
                Modifier.fillMaxWidth(),
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                hint = "Small Text Size",
                helperText = "12 SP Text")
          }
    }
}
