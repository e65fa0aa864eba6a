/*
 * Supplies the bill pay drawer entry, which has no conditions and so is never null, unlike the
 * other providers' results.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity

internal object PaymentsDrawerItemProvider : () -> SelectableNavigationDrawerListObject<*> {

  override fun invoke(): SelectableNavigationDrawerListObject<*> {
    return SelectableNavigationDrawerListObject(
      navigationItem = SelectableNavigationItem.Payments,
      icon = R.drawable.icon_bill_24,
      nameStringRes = R.string.bill_pay.asStringProvider(),
      clickListener = MainActivity::navigateToPaymentsLanding,
    )
  }
}
