/*
 * Shows a ThemedIcon in an ImageView by resolving its color attribute through the view's context
 * and applying the result as a single-color tint.
 */
@file:JvmName("ThemedIconKt")

package com.welnemex.android.common.ui.welnemex

import android.content.res.ColorStateList
import android.widget.ImageView

import com.welnemex.android.common.ui.getColorIntFromAttr

fun ImageView.setThemedIcon(icon: ThemedIcon) {
  setImageResource(icon.drawable)
  imageTintList = ColorStateList.valueOf(context.getColorIntFromAttr(icon.color))
}
