/*
 * Produces the drawer entry for forms when the institution has a link of type FORMS, and null
 * otherwise. The label is the link's own title, and a click passes that same link with the Form
 * item to the launcher given at construction.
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

internal class FormsDrawerItemProvider(
  private val institution: PrimaryInstitution,
  private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {

  override fun invoke(): NavigationDrawerListObject? {
    val link = institution
      .institutionLinks
      .firstOrNull { institutionLink ->
        institutionLink.type == InstitutionLinkType.FORMS
      }

    return link?.let {
      SelectableNavigationDrawerListObject<Any>(
        navigationItem = SelectableNavigationItem.Form,
        icon = R.drawable.icon_form_24,
        nameStringRes = link.title.asStringProvider(),
        clickListener = { institutionLinkLauncher(link, SelectableNavigationItem.Form) },
        isExternal = false,
      )
    }
  }
}
