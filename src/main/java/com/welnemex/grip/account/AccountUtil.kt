/*
 * Turns an Account into a RenderableAccount and binds that model to account views. Balance
 * formatting and number masking are delegated to AccountFormatting. toRenderableAccount sets the
 * primary-institution flag by comparing institution ids. The AccountViewBinder from bindViews
 * returns itself from each call so calls can be chained. withSubText fills three chronometer rows
 * from a Triple that subTextData builds, and withBalance sets the balance text, its label and the
 * dimming while syncing.
 */
package com.welnemex.grip.account

import android.view.View
import android.widget.TextView
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.network.toApiValue
import com.welnemex.android.account.view.LastUpdatedChronometer
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.grip.R
import java.time.Instant
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.JvmStatic

class AccountUtil @Inject constructor() {

    /**
     * The three balance methods hold no logic of their own and forward to AccountFormatting.
     */
    fun getDisplayBalance(
        isPrimaryInstitution: Boolean,
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return AccountFormatting.getDisplayBalance(isPrimaryInstitution, account, balanceSettings)
    }

    fun getLinkedTransferFromAccountDisplayBalance(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return AccountFormatting.getLinkedTransferFromAccountDisplayBalance(account, balanceSettings)
    }

    fun getLinkedTransferToAccountDisplayBalance(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return AccountFormatting.getLinkedTransferToAccountDisplayBalance(account, balanceSettings)
    }

    fun toRenderableAccount(
        account: Account,
        institutionName: String,
        primaryInstitution: PrimaryInstitution
    ): RenderableAccount {
        // Balance settings always come from the primary institution, even for an account at
        // another institution; the boolean tells the formatter which of the two cases it has.
        val formattedBalance = getDisplayBalance(
            isPrimaryInstitution = account.institutionId == primaryInstitution.id,
            account = account,
            balanceSettings = primaryInstitution.balanceSettings
        )
        // Only deposit and line-of-credit accounts get their own type label; every other type
        // shares other_account.
        val typeName = when (account.type) {
            AccountType.DEPOSIT -> R.string.cash_account
            AccountType.LINE_OF_CREDIT -> R.string.credit_account
            else -> R.string.other_account
        }
        // Arguments are positional, so their order must match the RenderableAccount constructor.
        // institutionName is passed twice, once wrapped as a StringProvider and once as a plain
        // string, and the primary flag is recomputed the same way as above.
        return RenderableAccount(
            account.name.asStringProvider(),
            typeName,
            institutionName.asStringProvider(),
            account.type.toDisplayTypeOrNull(),
            formattedBalance.formattedBalance.asStringProvider(),
            formattedBalance.labelProvider,
            account.numbers,
            account.accountHolderName,
            account.accountStatus,
            account.fetchedDate,
            institutionName,
            account.institutionId == primaryInstitution.id,
            account.id,
        )
    }

    /**
     * Has no fields; each method writes only into the views it is given.
     */
    class AccountViewBinder {

        fun withAccountName(
            view: TextView,
            accountName: String
        ): AccountViewBinder {
            view.text = accountName
            return this
        }

        /**
         * allowNonDefaultColors set to false drops the alert and completed colors and swaps the
         * error icon. hiddenVisibility is applied to each row that has no content, with GONE by
         * default.
         */
        fun withSubText(
            subText1: LastUpdatedChronometer,
            subText2: LastUpdatedChronometer,
            subText3: LastUpdatedChronometer,
            renderableAccount: RenderableAccount,
            syncStatus: SyncStatus,
            allowNonDefaultColors: Boolean = true,
            hiddenVisibility: Int = View.GONE
        ): AccountViewBinder {

            // Reset the views
            subText1.reset()
            subText2.reset()
            subText3.reset()

            // The Triple's elements map to subText1, subText2 and subText3 in order; a null
            // element hides its row.
            val subTextData = subTextData(renderableAccount, syncStatus, allowNonDefaultColors)

            updateChronometer(subText1, subTextData.first, hiddenVisibility, syncStatus)
            updateChronometer(subText2, subTextData.second, hiddenVisibility, syncStatus)
            updateChronometer(subText3, subTextData.third, hiddenVisibility, syncStatus)

            return this
        }

        fun withBalance(
            balanceView: TextView,
            labelView: LastUpdatedChronometer,
            renderableAccount: RenderableAccount,
            syncStatus: SyncStatus,
            syncProgress: View
        ): AccountViewBinder {
            // The balance string is resolved with the balance view's own context; the label and
            // fetch time come from the model.
            return withBalance(
                balanceView = balanceView,
                chronometer = labelView,
                balance = renderableAccount.balance.provideString(balanceView.context),
                text = renderableAccount.balanceLabel,
                fetchedDate = renderableAccount.fetchedDate,
                status = syncStatus,
                syncProgress = syncProgress
            )
        }

        private fun withBalance(
            balanceView: TextView,
            chronometer: LastUpdatedChronometer,
            balance: String,
            text: StringProvider,
            fetchedDate: Instant,
            status: SyncStatus,
            syncProgress: View
        ): AccountViewBinder {
            balanceView.text = balance

            chronometer.reset()
            // On a sync error the label becomes a chronometer counting from fetchedDate with
            // showLastUpdatedInErrorState set, so the time of the last update is shown. Every
            // other status renders plain text with the default color.
            chronometer.render(
                when (status) {
                    SyncStatus.ERROR -> LastUpdatedChronometerViewState.ChronometerText(
                        text,
                        " ",
                        base = fetchedDate,
                        showLastUpdatedInErrorState = true
                    )
                    else -> LastUpdatedChronometerViewState.Text(
                        text = text,
                        color = null
                    )
                },
                status,
            )

            // Only RUNNING dims both texts to 25% opacity and shows the progress view. Any other
            // status restores full opacity and sets the progress view to GONE, so it is hidden
            // only when the binder is called again.
            val isSyncing = status == SyncStatus.RUNNING
            balanceView.alpha = if (isSyncing) 0.25f else 1.0f
            chronometer.alpha = if (isSyncing) 0.25f else 1.0f
            syncProgress.visibility = if (isSyncing) View.VISIBLE else View.GONE

            return this
        }
    }

    companion object {
        /**
         * Returns a new binder on each call; since the binder has no state, nothing carries over
         * between binds.
         */
        @JvmStatic
        fun bindViews(): AccountViewBinder {
            return AccountViewBinder()
        }

        @JvmStatic
        fun truncateWithSinglePaddingAndParens(accountNumber: String): String {
            return AccountFormatting.maskAccountNumberWrappedInParens(accountNumber)
        }

        @JvmStatic
        fun truncateWithSinglePadding(accountNumber: String): String {
            return AccountFormatting.maskAccountNumber(accountNumber)
        }

        /**
         * Flattens the RenderableAccount into the fields the branching overload needs.
         */
        private fun subTextData(
            account: RenderableAccount,
            syncStatus: SyncStatus,
            allowNonDefaultColors: Boolean
        ): Triple<
                LastUpdatedChronometerViewState?,
                LastUpdatedChronometerViewState?,
                LastUpdatedChronometerViewState?
                > = subTextData(
            accountNumber = account.accountNumbers,
            accountHolderName = account.accountHolderName,
            accountStatus = account.accountStatus,
            fetchedDate = account.fetchedDate,
            institutionName = account.institutionName,
            isPrimaryInstitution = account.isPrimaryInstitution,
            syncStatus = syncStatus,
            allowNonDefaultColors = allowNonDefaultColors
        )

        private fun subTextData(
            accountNumber: String?,
            accountHolderName: Option<String>,
            accountStatus: AccountStatus,
            fetchedDate: Instant,
            institutionName: String,
            isPrimaryInstitution: Boolean,
            syncStatus: SyncStatus,
            allowNonDefaultColors: Boolean
        ): Triple<
                LastUpdatedChronometerViewState?,
                LastUpdatedChronometerViewState?,
                LastUpdatedChronometerViewState?
                > {
            // Each branch assigns all three values exactly once; Kotlin's definite-assignment
            // check enforces this for the vals.
            val subText1: LastUpdatedChronometerViewState?
            val subText2: LastUpdatedChronometerViewState?
            val subText3: LastUpdatedChronometerViewState?

            when {
                // Branch order matters. A non-primary account takes this branch even when it has a
                // holder name, so the holder name is shown only for primary-institution accounts.
                !isPrimaryInstitution -> {
                    // Non-primary rows show the institution name instead of the account number,
                    // followed by the status, with the third row left empty.
                    subText1 = createLastUpdatedViewState(
                        accountNumber = null,
                        institutionName = institutionName,
                        fetchedDate = fetchedDate
                    )
                    subText2 = createStatusViewState(
                        syncStatus = syncStatus,
                        accountStatus = accountStatus,
                        allowNonDefaultColors = allowNonDefaultColors
                    )
                    subText3 = null
                }

                // With a holder name the rows shift down one: name, then number with last-updated
                // time, then status.
                accountHolderName is Some -> {
                    subText1 = LastUpdatedChronometerViewState.Text(
                        text = accountHolderName.value.asStringProvider(),
                        color = null
                    )
                    subText2 = createLastUpdatedViewState(
                        accountNumber = accountNumber,
                        institutionName = null,
                        fetchedDate = fetchedDate
                    )
                    subText3 = createStatusViewState(
                        syncStatus = syncStatus,
                        accountStatus = accountStatus,
                        allowNonDefaultColors = allowNonDefaultColors
                    )
                }

                else -> {
                    // Without a holder name the number and last-updated time come first, then the
                    // status, and the third row stays empty.
                    subText1 = createLastUpdatedViewState(
                        accountNumber = accountNumber,
                        institutionName = null,
                        fetchedDate = fetchedDate
                    )
                    subText2 = createStatusViewState(
                        syncStatus = syncStatus,
                        accountStatus = accountStatus,
                        allowNonDefaultColors = allowNonDefaultColors
                    )
                    subText3 = null
                }
            }

            return Triple(subText1, subText2, subText3)
        }

        // Only shown once the account has a real fetch time
        private fun createLastUpdatedViewState(
            accountNumber: String?,
            institutionName: String?,
            fetchedDate: Instant
        ): LastUpdatedChronometerViewState.ChronometerText? =
            if (fetchedDate.toEpochMilli() > 0) {
                // Every caller passes null for either the account number or the institution name,
                // so the " - " separator sits beside a single value. For fetchedDate =
                // Instant.EPOCH, toEpochMilli is 0, so the result is null and the row is hidden.
                LastUpdatedChronometerViewState.ChronometerText(
                    accountNumber?.asStringProvider(),
                    " - ",
                    institutionName?.asStringProvider(),
                    fetchedDate
                )
            } else {
                null
            }

        private fun createStatusViewState(
            syncStatus: SyncStatus,
            accountStatus: AccountStatus,
            allowNonDefaultColors: Boolean
        ): LastUpdatedChronometerViewState.Text? {
            // A sync error takes precedence over the account status. Without colors it shows the
            // inverted sync-error icon untinted; otherwise it shows the warning icon tinted with
            // the alert color.
            return when (syncStatus) {
                SyncStatus.ERROR -> LastUpdatedChronometerViewState.Text(
                    text = StringProvider.stringProviderForResource(R.string.error_updating),
                    color = R.color.selector_body_text_alert_to_primary_theme_text.takeIf { allowNonDefaultColors },
                    leftIcon = if (allowNonDefaultColors) R.drawable.icon_circle_warning_18 else R.drawable.icon_account_sync_error_inverted,
                    applyColorToLeftIcon = allowNonDefaultColors,
                )

                else -> createAccountStatusViewState(
                    status = accountStatus,
                    allowNonDefaultColors = allowNonDefaultColors
                )
            }
        }

        // Grouped by AccountStatus ordinal
        private fun createAccountStatusViewState(
            status: AccountStatus,
            allowNonDefaultColors: Boolean
        ): LastUpdatedChronometerViewState.Text? {
            // The mapping follows the declaration order of AccountStatus, so reordering or adding
            // constants moves statuses between groups, and an ordinal above 13 throws. Ordinal 0
            // gives no row. Ordinal 3 shows the API value in the completed color with no icon.
            // Ordinals 1, 2 and 4–10 show the API value with the warning icon. Ordinals 11–13 all
            // show the shared inactive string. The warning icon here appears whether or not colors
            // are allowed.
            return when (status.ordinal) {
                0 -> null

                3 -> LastUpdatedChronometerViewState.Text(
                    text = status.toApiValue().asStringProvider(),
                    color = R.color.selector_completed_color_to_primary_theme_text.takeIf { allowNonDefaultColors },
                )

                1, 2, 4, 5, 6, 7, 8, 9, 10 -> LastUpdatedChronometerViewState.Text(
                    text = status.toApiValue().asStringProvider(),
                    color = R.color.selector_body_text_alert_to_primary_theme_text.takeIf { allowNonDefaultColors },
                    leftIcon = R.drawable.icon_circle_warning_18,
                )

                11, 12, 13 -> LastUpdatedChronometerViewState.Text(
                    text = StringProvider.stringProviderForResource(R.string.inactive),
                    color = R.color.selector_body_text_alert_to_primary_theme_text.takeIf { allowNonDefaultColors },
                    leftIcon = R.drawable.icon_circle_warning_18,
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * A non-null state makes the row visible and renders it with the current sync status; a
         * null state applies the caller's hiddenVisibility, so INVISIBLE would keep the row's
         * layout space where GONE would not.
         */
        private fun updateChronometer(
            chronometer: LastUpdatedChronometer,
            viewState: LastUpdatedChronometerViewState?,
            hiddenVisibility: Int,
            syncStatus: SyncStatus
        ) {
            when (viewState) {
                null -> chronometer.visibility = hiddenVisibility
                else -> {
                    chronometer.visibility = View.VISIBLE
                    chronometer.render(viewState, syncStatus)
                }
            }
        }
    }
}
