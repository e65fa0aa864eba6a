package com.welnemex.android.common.ui.compose

// No-op (String) -> Unit callback.
internal object ComposableSingletons_FilledTextFieldComposeKt_1_1_3 : (String) -> Unit {
  /**
   * Discards the text it gets; one shared instance serves every caller.
   */
  override fun invoke(it: String) {
  }
}
