/*
 * Binds the Invoices link and navigation item up front so that any drawer click becomes one
 * launcher call.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

/**
 * Click handler that opens the institution's Invoices link.
 */
class InvoicesLinkClickHandler(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.Invoices
) : (Any) -> Unit {
    /**
     * The item argument is unused, and each click passes the same link and item.
     */
    override fun invoke(item: Any) = institutionLinkLauncher(link, navigationItem)
}
