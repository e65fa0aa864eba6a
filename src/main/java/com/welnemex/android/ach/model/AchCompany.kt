package com.welnemex.android.ach.model

/**
 * An "ACH company" is an entity on whose behalf ACH transactions are initiated.
 *
 * @param companyDetailsId id of the company details this company belongs to
 * @param achCompanyName The name of the company
 * @param achCompanyId "originating identification number"
 * @param secCode SecCode for ACH transactions originating from this company
 * @param entryDescription Entry description for ACH transactions originating from this company
 * @param discretionaryData "company discretionary data"
 * @param eligibleForTaxPayments True if the company is eligible for tax payments.
 */
data class AchCompany(
  val companyDetailsId: AchCompanyDetailsId,
  val achCompanyName: String,
  val achCompanyId: String?,
  val secCode: AchSecCode?,
  val entryDescription: String?,
  val discretionaryData: String?,
  val eligibleForTaxPayments: Boolean,
)
