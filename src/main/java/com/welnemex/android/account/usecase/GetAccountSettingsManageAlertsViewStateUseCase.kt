package com.welnemex.android.account.usecase

import arrow.core.Either

import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.settings.AccountSettingsManageAlertsViewState
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

class GetAccountSettingsManageAlertsViewStateUseCase(
  private val getAccountUseCase: GetAccountUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase
) {
  // Returns null when the account is unknown, belongs to another institution or alerts are disabled.
  suspend fun run(accountId: AccountId): AccountSettingsManageAlertsViewState? {
    val account = getAccountUseCase.run(accountId)
    val institution = requirePrimaryInstitutionUseCase.run()
    return if (account?.institutionId == institution.id && institution.abilities.alertsEnabled) {
      // Alerts are fetched only after the account and institution checks pass.
      val allAccountAlerts = getAllAlertsForAccountUseCase.run(accountId)
      // A failed alert lookup still shows the row, with the plain edit label instead of a count.
      when (allAccountAlerts) {
        is Either.Left -> AccountSettingsManageAlertsViewState(
          isEnabled = true,
          isShowingProgress = false,
          labelProvider = StringProvider.stringProviderForResource(R.string.edit)
        )
        is Either.Right -> {
          // The row depends on available alerts, but the label counts configured ones. For
          // example, 4 available and 1 configured gives the active-alerts text with 1.
          if (allAccountAlerts.value.available.isNotEmpty()) {
            AccountSettingsManageAlertsViewState(
              isEnabled = true,
              isShowingProgress = false,
              labelProvider = StringProvider.stringProviderForResource(
                R.string.active_alerts,
                allAccountAlerts.value.configured.size
              )
            )
          } else {
            // With no available alerts the row is hidden, though a label is still set.
            AccountSettingsManageAlertsViewState(
              isEnabled = false,
              isShowingProgress = false,
              labelProvider = StringProvider.stringProviderForResource(R.string.not_available_with_parenthesis)
            )
          }
        }
      }
    } else {
      null
    }
  }
}
