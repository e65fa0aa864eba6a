/*
 * Derives the account-type and institution filter choices from the enabled display accounts and
 * the known institutions. Each time either source emits, it recomputes the types found among the
 * accounts and the institutions that own at least one account. It then packages both lists for the
 * caller.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveAvailableAccountFilterOptionsUseCase(
  private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
  private val getInstitutionsUseCase: GetInstitutionsUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
) {

  /**
   * A null institutionId takes types from all accounts, and the institution list ignores this
   * argument in every case.
   */
  fun observe(institutionId: InstitutionId? = null): Flow<AvailableAccountFilterOptions> =
    combine(
      observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
      getInstitutionsUseCase.observe(),
    ) { accounts, institutions ->
      val availableAccountTypes =
        accounts
          .mapNotNull {
            it
              .takeIf { institutionId == null || it.institutionId == institutionId }
              ?.type
              ?.toDisplayTypeOrNull()
          }
          .toSet()

      // This is looked up again on every emission, inside the combine block.
      val primaryInstitutionId = requirePrimaryInstitutionUseCase.run().id
      val institutionsById = institutions.associateBy { it.id }

      // Institution IDs with no matching institution are dropped. The primary institution sorts
      // first, because its key of -1 comes before 0, and the others sort by name.
      val availableInstitutions =
        accounts
          .map { it.institutionId }
          .distinct()
          .mapNotNull(institutionsById::get)
          .sortedWith(
            // Primary institution first, then by name
            compareBy(
              { if (it.id == primaryInstitutionId) -1 else 0 },
              Institution::name,
            ),
          )

      // Types follow this fixed order rather than account order. A type is left out if no account
      // has it or if it has no display type.
      AvailableAccountFilterOptions(
        availableAccountTypes =
          listOf(
              DisplayAccountType.CASH,
              DisplayAccountType.CREDIT,
              DisplayAccountType.BORROWED,
              DisplayAccountType.INVESTMENTS,
            )
            .filter(availableAccountTypes::contains),
        availableInstitutions = availableInstitutions,
      )
    }

  data class AvailableAccountFilterOptions(
    val availableAccountTypes: List<DisplayAccountType>,
    val availableInstitutions: List<Institution>,
  )
}
