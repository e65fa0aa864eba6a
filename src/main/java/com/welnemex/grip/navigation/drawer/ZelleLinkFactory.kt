package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.PrimaryInstitution

/**
 * The payments group's row for an institution link to its own Zelle page. No institution link type
 * names such a page, so there is never a row.
 */
class ZelleLinkFactory(
    @Suppress("unused") private val institution: PrimaryInstitution,
    @Suppress("unused") private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> SelectableNavigationDrawerListObject<*>? {
    override fun invoke(): SelectableNavigationDrawerListObject<*>? = null
}
