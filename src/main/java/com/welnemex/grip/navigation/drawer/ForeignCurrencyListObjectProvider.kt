/*
 * Looks up the institution's FOREIGN_CURRENCY link and, if there is one, wraps it as a drawer
 * entry with the globe icon and the link's own title. When invoked, the provider returns null when
 * the link is absent. Otherwise the entry's click sends the link and the ForeignCurrency item to
 * the injected launcher.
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

class ForeignCurrencyListObjectProvider(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {
    override fun invoke(): NavigationDrawerListObject? {
        // If several links share this type, only the first is taken.
        val seagateCurrency =
            institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.FOREIGN_CURRENCY } ?: return null
        return SelectableNavigationDrawerListObject<Any>(
            navigationItem = SelectableNavigationItem.ForeignCurrency,
            icon = R.drawable.icon_globe_24,
            nameStringRes = seagateCurrency.title.asStringProvider(),
            clickListener = { institutionLinkLauncher(seagateCurrency, SelectableNavigationItem.ForeignCurrency) },
            isSelectable = false,
        )
    }
}
