/*
 * Holds the display data for one account row and derives from its sync status how the row looks.
 * While the status is RUNNING, the balance and its label fade to 0.25 alpha and progress is shown.
 * Any other status keeps both at alpha 1. The derived values are computed once at construction
 * and, being declared in the body, do not take part in equals or copy.
 */
package com.welnemex.android.account.presentation.list

import androidx.annotation.DrawableRes
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.sync.model.SyncStatus
import kotlin.Triple

data class AccountListItemViewState(
    val id: AccountId,
    val nameAccessibilityPrefix: Int,
    val nameAccessibilitySuffix: StringProvider,
    val subtextViewState: Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?>,
    val balance: StringProvider,
    val balanceLabel: StringProvider,
    val accountName: StringProvider,
    val syncStatus: SyncStatus,
    val displayAccountType: DisplayAccountType?,
    val accountNumbers: String
) {

    companion object {
        private const val TRANSPARENT = 0.25f
        private const val OPAQUE = 1f
    }

    private val isRunning = syncStatus == SyncStatus.RUNNING

    val balanceAlpha = if (isRunning) TRANSPARENT else OPAQUE

    /**
     * The condition is negated relative to balanceAlpha, but both alphas always come out equal.
     */
    val balanceLabelAlpha = if (!isRunning) OPAQUE else TRANSPARENT

    val showProgress = isRunning

    /**
     * displayAccountType may be null; AccountFormatting.displayIcon decides which drawable that
     * case gets.
     */
    @DrawableRes
    val accountIcon = AccountFormatting.displayIcon(displayAccountType)

}
