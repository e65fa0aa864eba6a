/*
 * Holds a composable lambda that lays out four filled text fields, each with isError set, in the
 * same padded full-width column with 10dp spacers. The first two get a fixed empty value and a
 * callback that does nothing. The last two share one remembered state that starts as "Text", so an
 * edit in either shows in both. Within each pair, the first field has no errorText and the second
 * passes "Error text".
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

internal object ComposableSingletonsFilledTextFieldComposeKt2 {
  internal var filledTextFieldCompose: @Composable () -> Unit = {
      val (text, onTextChange) = remember { mutableStateOf("Text") }
      Column(
          Modifier
              .fillMaxWidth()
              .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
              .padding(12.dp),
          Arrangement.Top,
          Alignment.Start) {
            // Sets the error flag with no errorText, on an empty field whose callback drops all
            // input.
            WelnemexFilledTextField(
                "",
                {
                },
                Modifier.fillMaxWidth(),
                hint = "Hint text",
                isError = true)
            Spacer(Modifier.height(10.dp))
            // Adds errorText to the same empty field that ignores input.
            WelnemexFilledTextField(
                "",
                {
                },
                Modifier.fillMaxWidth(),
                hint = "Hint text",
                errorText = "Error text",
                isError = true)
            Spacer(Modifier.height(10.dp))
            // Bound to the remembered state. The destructured setter updates it and recomposes
            // both fields that read text.
            WelnemexFilledTextField(
                text,
                onTextChange,
                Modifier.fillMaxWidth(),
                hint = "Hint text",
                isError = true)
            Spacer(Modifier.height(10.dp))
            // Uses the same shared state and adds "Error text", so edits made in the field above
            // also appear here.
            WelnemexFilledTextField(
                text,
                onTextChange,
                Modifier.fillMaxWidth(),
                hint = "Hint text",
                errorText = "Error text",
                isError = true)
          }
    }
}
