/*
 * Wraps a fixed link and PortfolioManagement item as a one-argument handler. Every call ignores
 * its argument and forwards both stored values to the launcher.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

class PortfolioManagementLinkAction(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val management: SelectableNavigationItem.PortfolioManagement,
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        institutionLinkLauncher(link, management)
    }
}
