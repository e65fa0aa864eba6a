/*
 * Ignores the string it receives, leaving a field's value entirely to its caller.
 */
package com.welnemex.android.common.ui.compose

val OutlinedTextFieldSingleton2_1_3: (String) -> Unit =
  {}
