/*
 * Acts as a no-argument factory for a navigation drawer entry keyed by
 * SelectableNavigationItem.AchBatch, whose click listener is a reference to
 * AchBatchNavigation::showAchBatch.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.R
import com.welnemex.grip.navigation.AchBatchNavigation

object AchBatchNavigationItem : () -> SelectableNavigationDrawerListObject<*> {
  /**
   * Nothing is cached, so every call builds a new list object.
   */
  override fun invoke(): SelectableNavigationDrawerListObject<*> =
    SelectableNavigationDrawerListObject(
      SelectableNavigationItem.AchBatch,
      icon = R.drawable.icon_ach_24,
      nameStringRes = R.string.approve_ach.asStringProvider(),
      clickListener = AchBatchNavigation::showAchBatch,
    )
}
