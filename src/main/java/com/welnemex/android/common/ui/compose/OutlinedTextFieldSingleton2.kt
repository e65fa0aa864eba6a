/*
 * Shows four error-state outlined text fields stacked in a full-width column on the theme's
 * primary content background, padded 12dp and spaced 10dp apart. The first pair is pinned to an
 * empty value and the second pair shares one remembered string. Each pair shows the field first
 * without and then with an error text.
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

/**
 * Held as a composable lambda value, so callers invoke it as OutlinedTextFieldSingleton2() from
 * inside composition.
 */
val OutlinedTextFieldSingleton2: @Composable () -> Unit =
  { 
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)
        .padding(12.dp)
        ,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Remembered across recompositions and starting as "Text". The destructured pair is the
      // current value and its setter, which the last two fields share, so typing in either one
      // updates both.
      val (text, setText) = remember { mutableStateOf("Text") }
      // The value is fixed to an empty string and the handler discards its input, so this field
      // keeps showing only its hint.
      WelnemexOutlinedTextField(
        value = "",
        onValueChange = OutlinedTextFieldSingleton2_1_2,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
        isError = true,
      )
      Spacer(
        modifier = Modifier
          .height(10.dp)
          ,
      )
      WelnemexOutlinedTextField(
        value = "",
        onValueChange = OutlinedTextFieldSingleton2_1_3,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
        isError = true,
        errorText = "Error text",
      )
      Spacer(
        modifier = Modifier
          .height(10.dp)
          ,
      )
      WelnemexOutlinedTextField(
        value = text,
        onValueChange = setText,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
        isError = true,
      )
      Spacer(
        modifier = Modifier
          .height(10.dp)
          ,
      )
      WelnemexOutlinedTextField(
        value = text,
        onValueChange = setText,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
        isError = true,
        errorText = "Error text",
      )
    }
  }
