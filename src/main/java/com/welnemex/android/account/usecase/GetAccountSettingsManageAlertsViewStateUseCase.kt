package com.welnemex.android.account.usecase

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

class GetAccountSettingsManageAlertsViewStateUseCase(
  private val getAccountUseCase: GetAccountUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase
) {
  sealed class Result {
    /**
     * [alertCategoriesIncluded] is whether the account offers any alerts; [manageAlertsUnreadCount]
     * counts the alerts set up on it, null when it offers none.
     */
    data class Success(val alertCategoriesIncluded: Boolean, val manageAlertsUnreadCount: Int?) : Result()
    object Disabled : Result()
    object Failure : Result()
  }

  // Disabled when the account is unknown, belongs to another institution or alerts are disabled.
  suspend fun run(accountId: AccountId): Result {
    val account = getAccountUseCase.run(accountId)
    val institution = requirePrimaryInstitutionUseCase.run()
    return if (account?.institutionId == institution.id && institution.abilities.alertsEnabled) {
      // Alerts are fetched only after the account and institution checks pass.
      val allAccountAlerts = getAllAlertsForAccountUseCase.run(accountId)
      when (allAccountAlerts) {
        is Either.Left -> Result.Failure
        is Either.Right -> {
          // The row depends on available alerts, but the label counts configured ones. For
          // example, 4 available and 1 configured gives a count of 1.
          if (allAccountAlerts.value.available.isNotEmpty()) {
            Result.Success(
              alertCategoriesIncluded = true,
              manageAlertsUnreadCount = allAccountAlerts.value.configured.size
            )
          } else {
            // With no available alerts the row is hidden and shows no count.
            Result.Success(alertCategoriesIncluded = false, manageAlertsUnreadCount = null)
          }
        }
      }
    } else {
      Result.Disabled
    }
  }
}
