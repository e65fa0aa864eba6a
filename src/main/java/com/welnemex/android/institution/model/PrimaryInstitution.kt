/*
 * Built by PrimaryInstitutionDeserializer, where missing optional values become null or an empty
 * Option and missing flags become false.
 */
package com.welnemex.android.institution.model

import arrow.core.Option
import java.math.BigDecimal

/** The institution the user signed in to, with everything it lets the app do. */
data class PrimaryInstitution(
    val id: InstitutionId,
    val name: String,
    val routingNumber: RoutingNumber?,
    val phoneNumber: String?,
    val contactEmail: String?,
    val contactHtml: Option<String>,
    val privacyPolicyUrl: Option<String>,
    val abilities: InstitutionAbilitiesVo,
    val institutionLinks: List<InstitutionLink>,
    val balanceSettings: List<InstitutionBalanceSettings>,
    val messages: InstitutionMessages,
    val smallBusinessSettings: SmallBusinessSettings,
    val regDSettings: RegDSettings,
    val transferMemoSettings: TransferMemoSettings,
    val transferFee: Option<BigDecimal>,
    val billPayFee: Option<BigDecimal>,
    val billPayP2PFee: Option<BigDecimal>,
    val accountNameCharLimit: Option<Int>,
    val hasAccountRecovery: Boolean,
    val debitCardReportLost: Boolean,
    val debitCardReportStolen: Boolean,
    val debitCardReorder: Boolean,
    val debitCardActivation: Boolean,
) {
    /**
     * Read from abilities on each access instead of being stored, so it always matches the
     * abilities object.
     */
    val conversationsEnabled: Boolean get() = abilities.conversationsEnabled

    /**
     * These four methods return the debit card flags unchanged; each flag is false when the server
     * leaves it out.
     */
    fun canReportDebitCardLost(): Boolean = debitCardReportLost

    fun canReportDebitCardStolen(): Boolean = debitCardReportStolen

    fun canReorderDebitCards(): Boolean = debitCardReorder

    fun canActivateDebitCards(): Boolean = debitCardActivation
}
