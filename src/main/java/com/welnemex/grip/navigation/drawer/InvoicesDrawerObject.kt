package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

/**
 * Invoices drawer item, shown only when the institution has an Invoices link.
 */
fun InvoicesDrawerObject(
    institution: PrimaryInstitution,
    institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
): NavigationDrawerListObject? =
    institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.INVOICES }
        ?.let { link ->
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.Invoices,
                icon = R.drawable.icon_invoice_24,
                nameStringRes = link.title.asStringProvider(),
                clickListener = InvoicesLinkClickHandler(institutionLinkLauncher, link, SelectableNavigationItem.Invoices),
                useRightNavChevrons = false
            )
        }
