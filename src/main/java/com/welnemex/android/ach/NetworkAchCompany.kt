/*
 * Carries one ACH company record for kotlinx.serialization; three fields are required, while the
 * four nullable strings default to null when absent.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAchCompany(
  val companyDetailsId: String,
  val uniqueName: String,
  val achCompanyId: String? = null,
  val secCode: String? = null,
  val entryDescription: String? = null,
  val discretionaryData: String? = null,
  val eligibleForTaxPayments: Boolean,
)
