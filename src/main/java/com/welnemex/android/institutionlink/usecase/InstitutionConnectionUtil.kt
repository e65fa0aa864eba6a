package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType

/**
 * Whether the "add a connection" choices (add an external account, link an outside institution,
 * open an account) apply to an institution.
 */
object InstitutionConnectionUtil {

    private val openAccountLinkTypes = setOf(
        InstitutionLinkType.ACCOUNT_OPENING,
        InstitutionLinkType.LOAN_ACCOUNT_OPENING,
    )

    fun hasOpenAccountInstitutionLinks(institutionLinks: List<InstitutionLink>): Boolean =
        institutionLinks.any { it.type in openAccountLinkTypes }

    /**
     * Adding an external account needs external transfers; connecting outside accounts, the
     * external accounts ability; opening one, an account opening link.
     */
    fun hasAddConnectionOptions(
        abilities: InstitutionAbilitiesVo,
        institutionLinks: List<InstitutionLink>,
    ): Boolean = abilities.externalTransferInbound || abilities.externalTransferOutbound ||
        abilities.externalAccountsEnabled || hasOpenAccountInstitutionLinks(institutionLinks)
}
