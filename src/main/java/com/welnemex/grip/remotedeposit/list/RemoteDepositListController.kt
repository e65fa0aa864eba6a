/*
 * Builds the rows of the remote deposit screen from five fields, and every write to one of them
 * rebuilds the list through createModels. The list is an optional start-process header, then the
 * list type spinner, then deposit rows or deposit-account rows chosen by selectedListType. Account
 * lists may end with an enroll footer. A null list shows a loading row and an empty list shows an
 * empty-state row. User actions go back out through the constructor callbacks.
 */
package com.welnemex.grip.remotedeposit.list

import android.content.Context
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.grip.R

/**
 * Each listener lambda is passed unchanged to the model that raises it, and context is used only
 * by deposit item models.
 */
class RemoteDepositListController(
    private val context: Context,
    private val startProcessListener: () -> Unit,
    private val listTypeSelectedListener: (DepositListType) -> Unit,
    private val depositSelectedListener: (DepositId) -> Unit,
    private val addDepositAccountListener: () -> Unit
) : RecyclerController() {

    companion object {
        /**
         * Loading and empty rows share one id for both list types, which is possible because only
         * one list type is shown at a time.
         */
        const val ID_START_PROCESS_HEADER =
            "RemoteDepositListControllerStartProcessHeader"
        const val ID_LIST_TYPE_SPINNER = "RemoteDepositListControllerListTypeSpinner"
        const val ID_ITEM_DOMAIN = "RemoteDepositListControllerItem"
        const val ID_LOADING = "RemoteDepositListControllerLoading"
        const val ID_EMPTY = "RemoteDepositListControllerEmpty"
        const val ID_ENROLL_ACCOUNT_FOOTER =
            "RemoteDepositListControllerEnrollAccountFooter"
    }

    // region[whenChanged]
    /**
     * Writing to [startProcessEnabled] will automatically rebuild models.
     */
    var startProcessEnabled: Boolean by RebuildProperty(false)

    /**
     * Writing to [selectedListType] will automatically rebuild models.
     */
    var selectedListType: DepositListType by RebuildProperty(DepositListType.DEPOSIT)

    /**
     * Writing to [depositAccounts] will automatically rebuild models.
     */
    var depositAccounts: List<DisplayDepositAccount>? by RebuildProperty(null)

    /**
     * Writing to [deposits] will automatically rebuild models.
     */
    var deposits: List<DisplayDeposit>? by RebuildProperty(null)

    /**
     * Writing to [enrollmentEnabled] will automatically rebuild models.
     */
    var enrollmentEnabled: Boolean by RebuildProperty(false)
    // endregion

    override fun createModels(): List<RecyclerModel<*>> =
        mutableListOf<RecyclerModel<*>>().apply {
            // Start process header
            if (startProcessEnabled) {
                add(
                    StartDepositProcessHeaderModel(startProcessListener)
                        .id(ID_START_PROCESS_HEADER)
                )
            }

            // List type spinner
            add(
                RemoteDepositListTypeSpinnerModel(selectedListType, listTypeSelectedListener)
                    .id(ID_LIST_TYPE_SPINNER)
            )

            // List type models (deposit or account)
            when (selectedListType) {
                // deposits and depositAccounts are stored separately, so changing selectedListType
                // shows whatever was last assigned to the other list.
                DepositListType.DEPOSIT -> addAll(depositModels(deposits))
                DepositListType.ACCOUNT -> {
                    addAll(depositAccountModels(depositAccounts))

                    // The footer comes after the account rows, or after the loading or empty row,
                    // which is why those rows receive enrollmentEnabled as hasElementBelow.
                    if (enrollmentEnabled) {
                        add(
                            EnrollDepositAccountFooterModel(addDepositAccountListener)
                                .id(ID_ENROLL_ACCOUNT_FOOTER)
                        )
                    }
                }
                else -> Unit
            }

        }

    private fun depositModels(
        deposits: List<DisplayDeposit>?
    ): List<RecyclerModel<out RecyclerHolder>> = when {
        // Null and empty are separate states here: null means the deposits have not arrived yet,
        // while an empty list means there are none to show.
        deposits == null -> listOf(
            depositListLoadingModel().id(ID_LOADING)
        )
        deposits.isEmpty() -> listOf(
            depositListEmptyModel().id(ID_EMPTY)
        )
        else -> deposits.mapIndexed { i, deposit ->
            val isLastItem = i == deposits.size - 1
            // Every row except the last gets true for the third argument, so with 3 deposits,
            // indices 0 and 1 pass true and index 2 passes false. The id pairs ID_ITEM_DOMAIN with
            // the index, so it follows list position, not the deposit.
            DepositListItemModel(context, deposit, !isLastItem, depositSelectedListener)
                .id(ID_ITEM_DOMAIN, i)
        }
    }

    private fun depositAccountModels(
        depositAccounts: List<DisplayDepositAccount>?
    ): List<RecyclerModel<out RecyclerHolder>> = when {
        depositAccounts == null -> listOf(
            depositAccountListLoadingModel(enrollmentEnabled).id(ID_LOADING)
        )
        depositAccounts.isEmpty() -> listOf(
            depositAccountListEmptyModel(enrollmentEnabled).id(ID_EMPTY)
        )
        else -> depositAccounts.mapIndexed { i, account ->
            val isLastItem = i == depositAccounts.size - 1 && !enrollmentEnabled
            // With the footer shown, the last account still has a row below it. With 2 accounts
            // and enrollmentEnabled true, both pass true, and with enrollment off, index 1 passes
            // false.
            DepositAccountListItemModel(account, !isLastItem)
                .id(ID_ITEM_DOMAIN, i)
        }
    }

    private fun depositListLoadingModel(): RemoteDepositListLoadingModel =
        RemoteDepositListLoadingModel(R.string.retrieving_recent_activity, false)

    private fun depositAccountListLoadingModel(
        hasElementBelow: Boolean
    ): RemoteDepositListLoadingModel =
        RemoteDepositListLoadingModel(R.string.verifying_deposit_accounts, hasElementBelow)

    /**
     * The deposit empty row always passes false for hasElementBelow, because nothing follows a
     * deposit list.
     */
    private fun depositListEmptyModel(): RemoteDepositListEmptyModel =
        RemoteDepositListEmptyModel(
            R.string.no_recent_activity,
            R.drawable.icon_history,
            false
        )

    private fun depositAccountListEmptyModel(
        hasElementBelow: Boolean
    ): RemoteDepositListEmptyModel =
        RemoteDepositListEmptyModel(
            R.string.no_deposit_accounts_available,
            R.drawable.icon_wallet,
            hasElementBelow
        )

}
