/*
 * Shows four disabled outlined text fields stacked in a full-width column on the theme's primary
 * content background, padded 12dp and spaced 10dp apart. The first pair is pinned to an empty
 * value and the second pair shares one remembered string. Each pair shows the field first without
 * and then with a helper text.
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
 * Held as a composable lambda value, so callers invoke it as OutlinedTextFieldSingleton3() from
 * inside composition.
 */
val OutlinedTextFieldSingleton3: @Composable () -> Unit =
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
      // Starts as "Text", which the last two disabled fields display. Both fields read and write
      // this same state through the destructured value and setter.
      val (text, setText) = remember { mutableStateOf("Text") }
      // With enabled false, a constant empty value and a handler that ignores its input, this
      // field only shows its hint.
      WelnemexOutlinedTextField(
        value = "",
        onValueChange = OutlinedTextFieldSingleton3_1_2,
        enabled = false,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
      )
      Spacer(
        modifier = Modifier
          .height(10.dp)
          ,
      )
      WelnemexOutlinedTextField(
        value = "",
        onValueChange = OutlinedTextFieldSingleton3_1_3,
        enabled = false,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
        helpText = "Helper text",
      )
      Spacer(
        modifier = Modifier
          .height(10.dp)
          ,
      )
      WelnemexOutlinedTextField(
        value = text,
        onValueChange = setText,
        enabled = false,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
      )
      Spacer(
        modifier = Modifier
          .height(10.dp)
          ,
      )
      WelnemexOutlinedTextField(
        value = text,
        onValueChange = setText,
        enabled = false,
        hint = "Hint text",
        modifier = Modifier.fillMaxWidth(),
        helpText = "Helper text",
      )
    }
  }
