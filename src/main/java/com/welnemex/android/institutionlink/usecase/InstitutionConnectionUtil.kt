package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType

/**
 * Whether the "add a connection" choices (link an outside institution, open an account) apply to
 * an institution.
 */
object InstitutionConnectionUtil {

    private val openAccountLinkTypes = setOf(
        InstitutionLinkType.ACCOUNT_OPENING,
        InstitutionLinkType.LOAN_ACCOUNT_OPENING,
    )

    fun hasOpenAccountInstitutionLinks(institutionLinks: List<InstitutionLink>): Boolean =
        institutionLinks.any { it.type in openAccountLinkTypes }

    /**
     * Connecting outside accounts needs the external accounts ability; opening one needs an
     * account opening link.
     */
    fun hasAddConnectionOptions(
        abilities: InstitutionAbilitiesVo,
        institutionLinks: List<InstitutionLink>,
    ): Boolean = abilities.externalAccountsEnabled || hasOpenAccountInstitutionLinks(institutionLinks)
}
