/*
 * Loads one account, its institution and the primary institution, then turns them into the
 * balances view state. The init block runs the three lookups in order, because the account's
 * institution id is needed for the second lookup. Each lookup runs on the IO dispatcher, and the
 * results return to the view model's scope. `populateViewState` decides whether the account
 * belongs to the primary institution, which drives both the balance layout and the closing
 * message. `viewState` starts as Loading, and the init block replaces it at most once.
 */
package com.welnemex.android.account.presentation.balances

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.computations.nullable
import arrow.core.filterOption
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountBalancesInformationViewModel(
    private val accountId: AccountId,
    private val getAccountUseCase: GetAccountUseCase,
    private val getInstitutionUseCase: GetInstitutionUseCase,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * This view model only ever writes `Loaded`, so the screen stays on `Loading` if the chain in
     * the init block never reaches `populateViewState`.
     */
    val viewState = NonNullMutableLiveData<AccountBalancesViewState>(AccountBalancesViewState.Loading)

    init {
        viewModelScope.launch {
            // Stops without updating the state as soon as any lookup yields null
            nullable {
                // The account must come first, since its `institutionId` is the key for the next
                // lookup.
                val account: Account = getAccount().bind()
                val institution: Institution = getInstitution(account.institutionId).bind()
                val primaryInstitution: PrimaryInstitution = getPrimaryInstitution().bind()

                populateViewState(account, institution, primaryInstitution)
            }
        }
    }

    @VisibleForTesting
    internal suspend fun getAccount(): Account? =
        withContext(dispatchers.io) {
            getAccountUseCase.run(accountId)
        }

    @VisibleForTesting
    internal suspend fun getInstitution(institutionId: InstitutionId): Institution =
        withContext(dispatchers.io) {
            getInstitutionUseCase.run(institutionId)
        }

    @VisibleForTesting
    internal suspend fun getPrimaryInstitution(): PrimaryInstitution =
        withContext(dispatchers.io) {
            getPrimaryInstitutionUseCase.run()
        }

    @VisibleForTesting
    internal fun populateViewState(
        account: Account,
        institution: Institution,
        primaryInstitution: PrimaryInstitution
    ) {
        // An account counts as primary only when its institution id equals the primary
        // institution's id. Any other institution takes the secondary path below.
        val isPrimaryAccount = (account.institutionId == primaryInstitution.id)
        // The result is a pair. Its first element is the headline balance, and its second is a
        // list of further balances.
        val balances = AccountFormatting.getDisplayBalances(
            isPrimaryAccount,
            account,
            primaryInstitution.balanceSettings
        )

        viewState.update {
            // Each optional hold amount becomes a (formatted amount, label) pair, and
            // `filterOption` drops the absent ones in listed order. For example, if only the
            // overdraft limit and hold amount exist, the list has two items, overdraft first. A
            // primary account shows the institution's available-balance message. Any other account
            // gets a resource message filled with its institution's name.
            AccountBalancesViewState.Loaded(
                primaryLabel = balances.first.labelProvider,
                primaryAmount = balances.first.formattedBalance,
                secondaryLabelAndAmount = balances.second.firstOrNull()?.let {
                    // Only the first extra balance is shown, and an empty list leaves this null.
                    // The pair holds the amount first and the label second.
                    it.formattedBalance.asStringProvider() to it.labelProvider
                },
                holdItems = listOf(
                        account.availableSweepAmount.map { it.formatAmount() to R.string.sweep_balance.asStringProvider() },
                        account.overdraftLimit.map { it.formatAmount() to R.string.overdraft_limit.asStringProvider() },
                        account.accruedInterest.map { it.formatAmount() to R.string.accrued_interest_balance.asStringProvider() },
                        account.floatAmount.map { it.formatAmount() to R.string.float_balance.asStringProvider() },
                        account.holdAmount.map { it.formatAmount() to R.string.hold_balance.asStringProvider() },
                        account.bounceProtectionAmount.map { it.formatAmount() to R.string.bounce_protection.asStringProvider() },
                        account.overdraftProtectionAmount.map { it.formatAmount() to R.string.unused_protection_line.asStringProvider() }
                )
                    .filterOption(),
                additionalMessage =
                    primaryInstitution.messages.availableBalanceMessage.asStringProvider()
                        .takeIf { isPrimaryAccount }
                        ?: StringProvider.stringProviderForResource(
                            R.string.secondary_institution_balance_message,
                            institution.name
                        )
            )
        }
    }

}
