/*
 * Builds an optional drawer entry from the primary institution's links, read each time the entry
 * is invoked. It follows the bill-pay entry but matches POWER_SKIP_PAYMENT links and uses the
 * PowerSkip key.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

class PowerSkipNavigationItem(
  private val institution: PrimaryInstitution,
  private val institutionLinkLauncher:
      (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> SelectableNavigationDrawerListObject<*>? {

  /**
   * Returns null when no matching link exists; otherwise it wraps the first match, labeled with
   * its title. Unlike the bill-pay entry, isSelectable is not passed, so the list object's default
   * applies. Clicks forward the link with the PowerSkip key.
   */
  override fun invoke(): SelectableNavigationDrawerListObject<*>? =
      institution.institutionLinks
          .find { it.type == InstitutionLinkType.POWER_SKIP_PAYMENT }
          ?.let { link ->
            SelectableNavigationDrawerListObject<Any>(
                SelectableNavigationItem.PowerSkip,
                icon = R.drawable.icon_circle_skip_24,
                nameStringRes = link.title.asStringProvider(),
                clickListener = {
                  institutionLinkLauncher(link, SelectableNavigationItem.PowerSkip)
                },
            )
          }
}
