package com.welnemex.android.common.ui.compose

/** Checked-change callback that ignores the new state. */
internal val CheckboxComposeNoOp4: (Boolean) -> Unit = {}
