/*
 * Models one institution link as an immutable value that pairs an identifier and link type with
 * display text and an account-entitlement flag. Only the link's type decides, through
 * requiresJavascriptBridge, whether the link needs a JavaScript bridge; the title, description, id
 * and entitlement flag play no part in that decision.
 */
package com.welnemex.android.institution.model

/**
 * As a data class, its equality, hashCode and copy cover all five properties, so two links with
 * the same id but different titles are not equal. accountEntitled is false when a caller omits it.
 */
data class InstitutionLink(
    val id: InstitutionLinkId,
    val type: InstitutionLinkType,
    val title: String,
    val description: String,
    val accountEntitled: Boolean = false
) {
    /**
     * Returns true only for FULL_SERVICE_CREDIT_CARD_PAYMENT, MANAGE_CREDIT_CARD and every POWER_
     * type. For example, a BILL_PAY link returns false while a POWER_PAYMENTS link returns true.
     * The when has no else branch, so every type needs its own case, and any new type must be
     * placed here explicitly.
     */
    fun requiresJavascriptBridge(): Boolean {
        return when (type) {
            InstitutionLinkType.ACCOUNT_OPENING -> false
            InstitutionLinkType.BILL_PAY -> false
            InstitutionLinkType.BROKERAGE_TOOLS -> false
            InstitutionLinkType.BROKERAGE_TOOLS_2 -> false
            InstitutionLinkType.BUDGET_TOOLS -> false
            InstitutionLinkType.CARD_CONTROLS -> false
            InstitutionLinkType.CASH_MANAGEMENT -> false
            InstitutionLinkType.CHARITABLE_GIVING -> false
            InstitutionLinkType.CHECK_PROCESSING -> false
            InstitutionLinkType.CHECK_REORDERING -> false
            InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT -> false
            InstitutionLinkType.CREDIT_CARD_CONTROLS -> false
            InstitutionLinkType.CREDIT_CARD_FEATURES -> false
            InstitutionLinkType.CREDIT_SCORE -> false
            InstitutionLinkType.CU_REWARDS -> false
            InstitutionLinkType.DEBT_RELIEF -> false
            InstitutionLinkType.DOCUMENTS -> false
            InstitutionLinkType.DOCUMENTS_BY_ACCOUNT -> false
            InstitutionLinkType.DOCUMENTS_SETTINGS -> false
            InstitutionLinkType.E_STATUS_CONNECT -> false
            InstitutionLinkType.FOREIGN_CURRENCY -> false
            InstitutionLinkType.FORMS -> false
            // FULL_SERVICE_CREDIT_CARD_PAYMENT and MANAGE_CREDIT_CARD are the only types outside
            // the POWER_ group that need the bridge.
            InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT -> true
            InstitutionLinkType.INVOICES -> false
            InstitutionLinkType.LOAN_ACCOUNT_OPENING -> false
            InstitutionLinkType.LOAN_PAYMENT -> false
            InstitutionLinkType.MANAGE_CREDIT_CARD -> true
            InstitutionLinkType.MORTGAGE_SERVICES -> false
            InstitutionLinkType.NETTELLER -> false
            InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM -> false
            InstitutionLinkType.PORTFOLIO_MANAGEMENT -> false
            InstitutionLinkType.POWER_CARD_CONTROLS -> true
            InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT -> true
            InstitutionLinkType.POWER_CD_RENEW -> true
            InstitutionLinkType.POWER_CHANGE_ADDRESS -> true
            InstitutionLinkType.POWER_DOCUMENTS -> true
            InstitutionLinkType.POWER_FORMS -> true
            InstitutionLinkType.POWER_LOAN -> true
            InstitutionLinkType.POWER_LOAN_APPLICATION -> true
            InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION -> true
            InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS -> true
            InstitutionLinkType.POWER_NOTICE_SETTINGS -> true
            InstitutionLinkType.POWER_OVERDRAFT -> true
            InstitutionLinkType.POWER_PAYMENTS -> true
            InstitutionLinkType.POWER_PERKS -> true
            InstitutionLinkType.POWER_MAIN_REWARDS -> true
            InstitutionLinkType.POWER_REWARDS -> true
            InstitutionLinkType.POWER_SHARE -> true
            InstitutionLinkType.POWER_SKIP_PAYMENT -> true
            InstitutionLinkType.POWER_WITHDRAW_CHECK -> true
            InstitutionLinkType.RESPONSIVE_BILL_PAY -> false
            InstitutionLinkType.REWARDS -> false
            InstitutionLinkType.REWARDS_MAIN -> false
            InstitutionLinkType.TEXT_BANKING -> false
            // A type the client does not recognize gets no bridge, the same as the other
            // non-POWER_ types.
            InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT -> false
        }
    }
}
