/*
 * Lists the three background styles that a status bar can be given.
 */
package com.welnemex.android.common.ui.welnemex

enum class StatusBarBackground {
  TRANSPARENT,
  ACTION_MODE_COLOR,
  DARK,
}
