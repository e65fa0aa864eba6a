/*
 * Acts as a no-argument factory for the drawer entry keyed by SelectableNavigationItem.Zelle, with
 * clicks sent to ZelleNavigation::showZelleActivity.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.R
import com.welnemex.grip.navigation.ZelleNavigation

object ZelleNavigationItem : () -> SelectableNavigationDrawerListObject<*> {
  /**
   * Unlike the ACH and wire entries, this one passes isSelectable = false, as the bill-pay entry
   * does, and a new object is built on each call.
   */
  override fun invoke(): SelectableNavigationDrawerListObject<*> =
    SelectableNavigationDrawerListObject(
      SelectableNavigationItem.Zelle,
      icon = R.drawable.icon_circle_dollar_24,
      nameStringRes = R.string.send_money_with_zelle.asStringProvider(),
      clickListener = ZelleNavigation::showZelleActivity,
      isSelectable = false,
    )
}
