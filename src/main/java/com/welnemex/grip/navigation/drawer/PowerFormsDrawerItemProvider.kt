/*
 * Turns the institution's POWER_FORMS link into a PowerForms drawer entry, or yields null when no
 * such link exists. It shares the form icon with the forms entry but carries its own navigation
 * item, which is what the launcher receives on click.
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

internal class PowerFormsDrawerItemProvider(
  private val institution: PrimaryInstitution,
  private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {

  override fun invoke(): NavigationDrawerListObject? {
    // The links are searched again on every invoke, and the first link whose type matches is the
    // one used.
    val link = institution
      .institutionLinks
      .firstOrNull { institutionLink ->
        institutionLink.type == InstitutionLinkType.POWER_FORMS
      }

    return link?.let {
      SelectableNavigationDrawerListObject<Any>(
        navigationItem = SelectableNavigationItem.PowerForms,
        icon = R.drawable.icon_form_24,
        nameStringRes = link.title.asStringProvider(),
        clickListener = { institutionLinkLauncher(link, SelectableNavigationItem.PowerForms) },
        isExternal = false,
      )
    }
  }
}
