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
 * Debt Relief drawer item, shown only when the institution has a Debt Relief link.
 */
fun DebtReliefDrawerObject(
    institution: PrimaryInstitution,
    institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
): NavigationDrawerListObject? =
    institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.DEBT_RELIEF }
        ?.let { link ->
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.DebtRelief,
                icon = R.drawable.icon_life_preserver_24,
                nameStringRes = link.title.asStringProvider(),
                clickListener = DebtReliefLinkClickHandler(institutionLinkLauncher, link, SelectableNavigationItem.DebtRelief),
                useRightNavChevrons = false
            )
        }
