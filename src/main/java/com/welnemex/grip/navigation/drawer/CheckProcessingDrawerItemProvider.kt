/*
 * Builds the drawer entry for check processing from the institution's links, or returns null when
 * the institution has no link of type CHECK_PROCESSING. The entry's label comes from the link
 * title, and a click hands that link and the CheckProcessing item to the injected launcher.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class CheckProcessingDrawerItemProvider(
  private val institution: PrimaryInstitution,
  private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {

  override fun invoke(): NavigationDrawerListObject? {
    // Only the first matching link is used; any later links of the same type are ignored.
    val link = institution
      .institutionLinks
      .firstOrNull { institutionLink ->
        institutionLink.type == InstitutionLinkType.CHECK_PROCESSING
      }

    return link?.let {
      SelectableNavigationDrawerListObject<Any>(
        navigationItem = SelectableNavigationItem.CheckProcessing,
        icon = R.drawable.icon_check_24,
        nameStringRes = link.title.asStringProvider(),
        clickListener = { institutionLinkLauncher(link, SelectableNavigationItem.CheckProcessing) },
        isExternal = false,
      )
    }
  }
}
