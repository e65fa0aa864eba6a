package com.welnemex.android.ach.presentation

import androidx.annotation.StringRes
import com.welnemex.android.ach.R

/**
 * Closed set of two tabs, each carrying its title string resource.
 */
sealed class AchListTab(
  @param:StringRes val title: Int,
) {
  object Active : AchListTab(R.string.active)

  object History : AchListTab(R.string.history)
}
