/*
 * Acts as a no-argument factory for the drawer entry keyed by
 * SelectableNavigationItem.AchPayments. It uses the same icon as the ACH batch entry and sends
 * clicks to MainActivity::navigateToAchPayments.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity

object AchPaymentsNavigationItem : () -> SelectableNavigationDrawerListObject<*> {
  /**
   * Nothing is kept between calls, so each invocation returns a new list object.
   */
  override fun invoke(): SelectableNavigationDrawerListObject<*> =
    SelectableNavigationDrawerListObject(
      SelectableNavigationItem.AchPayments,
      icon = R.drawable.icon_ach_24,
      nameStringRes = R.string.ach_payments.asStringProvider(),
      clickListener = MainActivity::navigateToAchPayments,
    )
}
