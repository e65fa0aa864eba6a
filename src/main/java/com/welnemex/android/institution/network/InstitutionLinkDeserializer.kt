/*
 * Turns a JSON node that describes an institution link into an InstitutionLink model. The class
 * extends the shared JsonNodeDeserializer for the InstitutionLink type. deserialize reads four
 * text fields from the node and passes the link-type string through getType, which translates the
 * server's wire names into InstitutionLinkType constants, so callers receive an enum value rather
 * than a raw string.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * The InstitutionLink class object passed to the base constructor names the type this deserializer
 * produces; the subclass holds no fields of its own.
 */
class InstitutionLinkDeserializer : JsonNodeDeserializer<InstitutionLink>(InstitutionLink::class.java) {
  /**
   * Arguments are positional, so their order must match InstitutionLink's constructor: the id
   * wrapped in InstitutionLinkId, then the mapped type, the title and the description. The JSON
   * keys read are "id", "linkType", "title" and "description", and renaming a key on the server
   * side means changing the matching string literal here.
   */
  override fun deserialize(node: SafeJsonNode): InstitutionLink =
    InstitutionLink(
      InstitutionLinkId(node.getText("id")),
      getType(node.getText("linkType")),
      node.getText("title"),
      node.getText("description")
    )

  /**
   * Matching is exact and case-sensitive against the server's names: "CardControls" gives
   * CARD_CONTROLS, "PowerCardControls" gives POWER_CARD_CONTROLS, and "cardcontrols" falls through
   * to else. Several wire names differ from their constant, for example "FSCCPayment" maps to
   * FULL_SERVICE_CREDIT_CARD_PAYMENT and "PowerM2MTransfers" maps to
   * POWER_MEMBER_TO_MEMBER_TRANSFERS. Any unlisted string yields NOT_RECOGNIZED_BY_CLIENT instead
   * of throwing, so a link of a newly added type still deserializes. Supporting such a type means
   * adding a branch here and a constant in InstitutionLinkType.
   */
  private fun getType(type: String): InstitutionLinkType = when (type) {
    "ResponsiveBillPay" -> InstitutionLinkType.RESPONSIVE_BILL_PAY
    "PowerForms" -> InstitutionLinkType.POWER_FORMS
    "PowerPerks" -> InstitutionLinkType.POWER_PERKS
    "PowerShare" -> InstitutionLinkType.POWER_SHARE
    "PowerCDRenew" -> InstitutionLinkType.POWER_CD_RENEW
    "RewardsMain" -> InstitutionLinkType.REWARDS_MAIN
    "CardLocationManagement" -> InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT
    "CheckReordering" -> InstitutionLinkType.CHECK_REORDERING
    "AccountOpening" -> InstitutionLinkType.ACCOUNT_OPENING
    "Rewards" -> InstitutionLinkType.REWARDS
    "PowerLoan" -> InstitutionLinkType.POWER_LOAN
    "Documents" -> InstitutionLinkType.DOCUMENTS
    "PowerM2MTransfers" -> InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS
    "DebtRelief" -> InstitutionLinkType.DEBT_RELIEF
    "DocumentsByAccount" -> InstitutionLinkType.DOCUMENTS_BY_ACCOUNT
    "PortfolioManagement" -> InstitutionLinkType.PORTFOLIO_MANAGEMENT
    "BrokerageTools" -> InstitutionLinkType.BROKERAGE_TOOLS
    "PowerDocuments" -> InstitutionLinkType.POWER_DOCUMENTS
    "PowerSkipPayment" -> InstitutionLinkType.POWER_SKIP_PAYMENT
    "PowerPayments" -> InstitutionLinkType.POWER_PAYMENTS
    "EStatusConnect" -> InstitutionLinkType.E_STATUS_CONNECT
    "PowerRewards" -> InstitutionLinkType.POWER_REWARDS
    "Netteller" -> InstitutionLinkType.NETTELLER
    "CURewards" -> InstitutionLinkType.CU_REWARDS
    "PowerMainLoanApplication" -> InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION
    "ForeignCurrency" -> InstitutionLinkType.FOREIGN_CURRENCY
    "PowerChangeAddress" -> InstitutionLinkType.POWER_CHANGE_ADDRESS
    "CheckReorderingByAccount" -> InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT
    "CardControls" -> InstitutionLinkType.CARD_CONTROLS
    "Forms" -> InstitutionLinkType.FORMS
    "LoanAccountOpening" -> InstitutionLinkType.LOAN_ACCOUNT_OPENING
    "MortgageServices" -> InstitutionLinkType.MORTGAGE_SERVICES
    "FSCCPayment" -> InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT
    "PowerNoticeSettings" -> InstitutionLinkType.POWER_NOTICE_SETTINGS
    "TextBanking" -> InstitutionLinkType.TEXT_BANKING
    "PowerCardControls" -> InstitutionLinkType.POWER_CARD_CONTROLS
    "PayrollProtectionProgram" -> InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM
    "LoanPayment" -> InstitutionLinkType.LOAN_PAYMENT
    "CheckProcessing" -> InstitutionLinkType.CHECK_PROCESSING
    "Invoices" -> InstitutionLinkType.INVOICES
    "CreditCardControls" -> InstitutionLinkType.CREDIT_CARD_CONTROLS
    "PowerWithdrawCheck" -> InstitutionLinkType.POWER_WITHDRAW_CHECK
    "PowerLoanApplication" -> InstitutionLinkType.POWER_LOAN_APPLICATION
    "CreditCardFeatures" -> InstitutionLinkType.CREDIT_CARD_FEATURES
    "CreditScore" -> InstitutionLinkType.CREDIT_SCORE
    "BrokerageTools2" -> InstitutionLinkType.BROKERAGE_TOOLS_2
    "BillPay" -> InstitutionLinkType.BILL_PAY
    "PowerOverdraft" -> InstitutionLinkType.POWER_OVERDRAFT
    "BudgetTools" -> InstitutionLinkType.BUDGET_TOOLS
    "PowerMainRewards" -> InstitutionLinkType.POWER_MAIN_REWARDS
    "DocumentsSettings" -> InstitutionLinkType.DOCUMENTS_SETTINGS
    "CharitableGiving" -> InstitutionLinkType.CHARITABLE_GIVING
    "CashManagement" -> InstitutionLinkType.CASH_MANAGEMENT
    "ManageCreditCard" -> InstitutionLinkType.MANAGE_CREDIT_CARD
    else -> InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT
  }
}
