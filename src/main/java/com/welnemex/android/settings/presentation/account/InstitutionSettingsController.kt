/*
 * Turns the institution settings screen state into an ordered list of recycler rows. Callers set
 * the public properties, and createModels reads them to build, in order, an optional running
 * balance header, then the account rows or a single empty-state row, then an optional footer for
 * adding an external transfer account. The header and footer appear only in NORMAL toolbar mode,
 * and no rows are produced while isLoading is true. Row clicks and toggles go straight to the
 * three constructor callbacks.
 */
package com.welnemex.android.settings.presentation.account

import androidx.viewbinding.ViewBinding
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.settings.databinding.RowAddExternalTransferAccountBinding
import com.welnemex.android.settings.databinding.RowRunningBalanceBinding
import com.welnemex.android.settings.presentation.account.InstitutionSettingsToolbarMode.NORMAL

class InstitutionSettingsController(
    private val onShowRunningBalanceChangedListener: (Boolean) -> Unit,
    private val onAddExternalTransferAccountClickListener: () -> Unit,
    private val onAccountClicked: (AccountId) -> Unit,
) : RecyclerController() {

    /**
     * Starts true, so createModels returns no rows until a caller sets it to false.
     */
    var isLoading: Boolean by RebuildProperty(true)
    var selectedAccount: AccountId? by RebuildProperty(null)
    var hasAnyAccounts: Boolean by RebuildProperty(true)
    var toolbarMode: InstitutionSettingsToolbarMode by RebuildProperty(NORMAL)
    /**
     * Only the Account of each pair is read here; the Institution is ignored.
     */
    var accounts: List<Pair<Account, Institution>> by RebuildProperty(emptyList())
    var institutionLevelAccountSettings: InstitutionLevelAccountSettings? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        return if (isLoading) {
            emptyList()
        } else {
            // listOfNotNull drops the header and footer when they are null or filtered out by
            // takeIf, so in SEARCH mode only the account or empty-state rows remain.
            listOfNotNull(
                runningBalanceModel()
                    .takeIf { toolbarMode == NORMAL },
                *accountModels().toTypedArray(),
                addExternalTransferAccountModel()
                    .takeIf { toolbarMode == NORMAL },
            )
        }
    }

    /**
     * Shows the toggle only when the setting is Available, seeding its state from backendSetting;
     * missing settings or NotAvailable produce no row.
     */
    private fun runningBalanceModel(): RecyclerModel<ViewBindingRecyclerHolder<RowRunningBalanceBinding>>? =
        when (val setting = institutionLevelAccountSettings?.runningBalanceSetting) {
            is RunningBalanceSetting.Available -> {
                ShowRunningBalanceRecyclerModel(
                    runningBalanceEnabled = setting.backendSetting,
                    onShowRunningBalanceChangedListener = onShowRunningBalanceChangedListener,
                ).id(RUNNING_BALANCE_HEADER)
            }
            RunningBalanceSetting.NotAvailable, null -> null
        }

    private fun accountModels(): List<RecyclerModel<out ViewBindingRecyclerHolder<out ViewBinding>>> {
        // An empty list yields exactly one empty-state row, which is told through hasAnyAccounts
        // whether any accounts exist at all.
        return if (accounts.isEmpty()) {
            listOf(
                InstitutionAccountSearchEmptyRecyclerModel(hasAnyAccounts).id(SEARCH_EMPTY)
            )
        } else {
            // Every row but the last gets a divider: with three accounts, indices 0 and 1 show one
            // and index 2 does not.
            accounts.mapIndexed { index, (account, _) ->
                InstitutionSettingsAccountRecyclerModel(
                    accountId = account.id,
                    account = account,
                    isSelected = selectedAccount == account.id,
                    showDivider = index != accounts.lastIndex,
                    onAccountClicked = onAccountClicked,
                ).id(account.id.id)
            }
        }
    }

    private fun addExternalTransferAccountModel()
        : RecyclerModel<ViewBindingRecyclerHolder<RowAddExternalTransferAccountBinding>>? {
        // The footer receives the account count and is always built, but it is returned only when
        // addExternalTransferAccountsEnabled is true, so null settings hide it.
        val model =
            AddExternalTransferAccountRecyclerModel(onAddExternalTransferAccountClickListener, accounts.size)
                .id(ADD_ETA_FOOTER)
        return (institutionLevelAccountSettings?.addExternalTransferAccountsEnabled == true)
            .takeIf { it }
            ?.let { model }
    }

    companion object {
        private const val RUNNING_BALANCE_HEADER = "HEADER"
        private const val SEARCH_EMPTY = ""

        private const val ADD_ETA_FOOTER = "ADD_ETA_FOOTER"
    }
}
