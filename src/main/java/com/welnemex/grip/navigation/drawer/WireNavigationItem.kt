/*
 * Acts as a no-argument factory for the drawer entry keyed by SelectableNavigationItem.Wires,
 * whose click listener is a reference to WireNavigation::showWires.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.R
import com.welnemex.grip.navigation.WireNavigation

object WireNavigationItem : () -> SelectableNavigationDrawerListObject<*> {
  /**
   * Each call constructs a new list object, and nothing is kept between calls.
   */
  override fun invoke(): SelectableNavigationDrawerListObject<*> =
    SelectableNavigationDrawerListObject(
      SelectableNavigationItem.Wires,
      icon = R.drawable.icon_wires_24,
      nameStringRes = R.string.approve_wire.asStringProvider(),
      clickListener = WireNavigation::showWires,
    )
}
