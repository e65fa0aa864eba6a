/*
 * Builds an optional drawer entry from the primary institution's links. The link list is read each
 * time the entry is invoked rather than when it is constructed, and the link's own title becomes
 * the label.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

class BillPayNavigationItem(
  private val institution: PrimaryInstitution,
  private val institutionLinkLauncher:
      (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> SelectableNavigationDrawerListObject<*>? {

  /**
   * Yields null when no RESPONSIVE_BILL_PAY link exists, so callers must handle a missing entry.
   * If several links match, find takes the first. A click passes the link and the
   * PaymentInstitutionLink key to the launcher, and isSelectable is false.
   */
  override fun invoke(): SelectableNavigationDrawerListObject<*>? =
      institution.institutionLinks
          .find { it.type == InstitutionLinkType.RESPONSIVE_BILL_PAY }
          ?.let { link ->
            SelectableNavigationDrawerListObject<Any>(
                SelectableNavigationItem.PaymentInstitutionLink,
                icon = R.drawable.icon_bill_24,
                nameStringRes = link.title.asStringProvider(),
                clickListener = {
                  institutionLinkLauncher(link, SelectableNavigationItem.PaymentInstitutionLink)
                },
                isSelectable = false,
            )
          }
}
