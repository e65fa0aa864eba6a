/*
 * Builds the drawer entry for the institution's POWER_MAIN_LOAN_APPLICATION link, using the
 * document icon. When invoked, the provider searches the institution's links, returns null if none
 * has this type, and otherwise returns an entry titled by the link. A click on that entry passes
 * the link and the PowerMainLoanApplication item to the injected launcher.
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

class PowerMainLoanApplicationListObjectProvider(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {
    override fun invoke(): NavigationDrawerListObject? {
        // The first link of this type is chosen. The search repeats on every invoke, so the
        // outcome depends on the links present at that moment.
        val institutionLink =
            institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION } ?: return null
        return SelectableNavigationDrawerListObject<Any>(
            navigationItem = SelectableNavigationItem.PowerMainLoanApplication,
            icon = R.drawable.icon_document_24,
            nameStringRes = institutionLink.title.asStringProvider(),
            clickListener = { institutionLinkLauncher(institutionLink, SelectableNavigationItem.PowerMainLoanApplication) },
            isSelectable = false,
        )
    }
}
