/*
 * Builds the collapsible Payments group, with a title from a string resource and children drawn
 * from two sources: the passed abilities object, and the institution's own abilities, small
 * business settings and links. The launcher goes only to the link-based child factories.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.CollapsibleNavigationDrawerListObject
import com.welnemex.android.common.ui.CollapsibleNavigationItem
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.WireType
import com.welnemex.grip.R

/**
 * Collapsible Payments drawer group holding the payment sub-items the institution enables.
 */
fun PaymentsDrawerObject(
    abilities: InstitutionAbilitiesVo,
    institution: PrimaryInstitution,
    institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
) =
    CollapsibleNavigationDrawerListObject(
        navigationItem = CollapsibleNavigationItem.Payments,
        iconId = R.drawable.icon_bill_24,
        title = R.string.payments.asStringProvider(),
        children = buildList {
            // Bill pay and Zelle are gated by the passed abilities, not by the
            // institution.abilities used for ACH below. Children keep the order of these calls.
            addIf(abilities.billPayEnabled, PaymentsDrawerItemProvider)
            addNonNull(BillPayNavigationItem(institution, institutionLinkLauncher))
            addIf(abilities.zelle.isEnabled(), ZelleNavigationItem)
            addNonNull(ZelleLinkFactory(institution, institutionLinkLauncher))
            addIf(institution.abilities.achEnabled, AchPaymentsNavigationItem)
            addIf(institution.smallBusinessSettings.achBatchEnabled, AchBatchNavigationItem)
            // Any wire type other than NONE adds the wire item.
            addIf(institution.smallBusinessSettings.wireType != WireType.NONE, WireNavigationItem)
        }
    )
