package com.welnemex.android.settings.usecase.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

/**
 * Whether the alerts of an institution account can be managed, and how many are set up on it; the
 * same answer as the account settings give.
 */
class GetInstitutionAccountManageAlertsStateUseCase(
    accountLocalDataSource: AccountLocalDataSource,
    requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
) {
    private val manageAlertsState = GetAccountSettingsManageAlertsViewStateUseCase(
        GetAccountUseCase(accountLocalDataSource),
        requirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase,
    )

    suspend fun run(accountId: AccountId): GetAccountSettingsManageAlertsViewStateUseCase.Result =
        manageAlertsState.run(accountId)
}
