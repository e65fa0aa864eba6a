/*
 * Turns the institution's BROKERAGE_TOOLS_2 link into an optional drawer entry. When the provider
 * is invoked, it searches that link list. If a link is found, it returns an entry titled by the
 * link whose click passes the link to the injected launcher. With no such link, it returns null.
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

class BrokerageTools2ListObjectProvider(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {
    override fun invoke(): NavigationDrawerListObject? {
        // Only the first matching link is used and any later duplicates are ignored. The lookup
        // runs again on each invoke, so the result follows the institution's links at call time.
        val brokerage = institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.BROKERAGE_TOOLS_2 } ?: return null
        return SelectableNavigationDrawerListObject<Any>(
            navigationItem = SelectableNavigationItem.BrokerageTools2,
            icon = R.drawable.icon_graph_24,
            nameStringRes = brokerage.title.asStringProvider(),
            clickListener = { institutionLinkLauncher(brokerage, SelectableNavigationItem.BrokerageTools2) },
            isSelectable = false,
        )
    }
}
