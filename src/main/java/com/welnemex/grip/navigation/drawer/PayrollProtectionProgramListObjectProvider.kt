/*
 * Offers a drawer entry for the institution's PAYROLL_PROTECTION_PROGRAM link whenever one exists.
 * Each invoke repeats the lookup and returns a new entry or null. A click on the entry forwards
 * the found link, tagged with the PayrollProtectionProgram item, to the launcher from the
 * constructor.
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

class PayrollProtectionProgramListObjectProvider(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {
    override fun invoke(): NavigationDrawerListObject? {
        // This is a first-match search over institutionLinks, so duplicates after the first are
        // ignored. Returning null here is how callers learn that the institution has no such link.
        val ppp = institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM } ?: return null
        return SelectableNavigationDrawerListObject<Any>(
            navigationItem = SelectableNavigationItem.PayrollProtectionProgram,
            icon = R.drawable.icon_payroll_protection_24,
            nameStringRes = ppp.title.asStringProvider(),
            clickListener = { institutionLinkLauncher(ppp, SelectableNavigationItem.PayrollProtectionProgram) },
            isSelectable = false,
        )
    }
}
