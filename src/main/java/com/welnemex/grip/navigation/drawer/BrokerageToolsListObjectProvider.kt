/*
 * Produces the drawer entry for the BROKERAGE_TOOLS link, or null when the institution has none.
 * The constructor takes the institution and a launcher. The returned entry's click calls that
 * launcher with the found link and the BrokerageTools item, so the provider itself never opens
 * anything.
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

class BrokerageToolsListObjectProvider(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {
    override fun invoke(): NavigationDrawerListObject? {
        // The first link of this type wins. An empty list or a missing type makes invoke return
        // null instead of building an entry.
        val seagateBrokerage =
            institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.BROKERAGE_TOOLS } ?: return null
        return SelectableNavigationDrawerListObject<Any>(
            navigationItem = SelectableNavigationItem.BrokerageTools,
            icon = R.drawable.icon_graph_24,
            nameStringRes = seagateBrokerage.title.asStringProvider(),
            clickListener = { institutionLinkLauncher(seagateBrokerage, SelectableNavigationItem.BrokerageTools) },
            isSelectable = false,
        )
    }
}
