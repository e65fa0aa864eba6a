/*
 * Predicates for filtering accounts by a search query, display types and institution ids, and
 * institutions by name. A blank query or an empty set matches everything, so callers can chain the
 * filters without special-casing unset ones.
 */
package com.welnemex.android.account

import arrow.core.Some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution

/**
 * The display balance is formatted first, even when the query is blank.
 */
fun Account.matchesQuery(query: String, primaryInstitution: PrimaryInstitution): Boolean {
  val formattedBalance =
      AccountFormatting.getDisplayBalance(
              this.institutionId == primaryInstitution.id,
              this,
              primaryInstitution.balanceSettings)
          .formattedBalance
  // The balance check lets query "1234" match a formatted balance of "1,234.50"; the holder name
  // is checked only when it is Some.
  return query.isBlank() ||
      name.contains(query, ignoreCase = true) ||
      numbers.contains(query, ignoreCase = true) ||
      accountHolderName.let { it is Some && it.value.contains(query, ignoreCase = true) } ||
      // The balance is matched with its grouping commas removed.
      formattedBalance.replace(",", "").contains(query, ignoreCase = true)
}

fun Institution.matchesQuery(query: String): Boolean {
  return name.contains(query, ignoreCase = true)
}

/**
 * If toDisplayTypeOrNull gives null, the account matches only an empty set, since the set holds
 * non-null types.
 */
fun Account.matchesTypes(types: Set<DisplayAccountType>): Boolean {
  return types.isEmpty() || types.contains(this.type.toDisplayTypeOrNull())
}

fun Account.matchesInstitutions(institutionIds: Set<InstitutionId>): Boolean {
  return institutionIds.isEmpty() || this.institutionId in institutionIds
}
