/*
 * Pairs a drawable resource with a theme attribute that resolves to its tint color.
 */
package com.welnemex.android.common.ui.welnemex

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

data class ThemedIcon(
  @DrawableRes val drawable: Int,
  @AttrRes val color: Int,
)
