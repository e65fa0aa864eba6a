package com.welnemex.android.common.ui.welnemex

import android.widget.TextView

import androidx.core.view.ViewCompat

import com.google.android.material.textfield.TextInputLayout

/**
 * Aligns the label's padding with the padding of the input layout's edit text.
 */
fun correctLabelPadding(inputLayout: TextInputLayout, label: TextView) {
  // Does nothing without an edit text. The label's top padding is always set to zero.
  inputLayout.editText?.let {
    ViewCompat.setPaddingRelative(
      label,
      ViewCompat.getPaddingStart(it),
      0,
      ViewCompat.getPaddingEnd(it),
      it.paddingBottom
    )
  }
}
