/*
 * Builds display names for linked, transfer-only and external accounts, and checks external
 * transfers against daily limits in each direction. Every check reads a limit and today's running
 * total from ExternalTransferSettings and unwraps both with orNull. It then hands them to a
 * private helper, so a missing limit always means no limit. The warning methods wrap the same
 * checks into an optional string resource for the UI.
 */
package com.welnemex.grip.transfer.scheduled.util

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.data.QuantitativeLimitWarning
import java.math.BigDecimal

/**
 * Names of transfer accounts and the daily limits of external transfers: an external account may
 * send (inbound) and receive (outbound) up to a daily amount and a daily count.
 */
object TransferAccountUtil {

    fun getLinkedTransferAccountName(account: Account): StringProvider = account.name.asStringProvider()

    /**
     * Falls back to the generic transfer-account string only when the account name is absent.
     */
    fun getTransferOnlyAccountName(account: TransferOnlyAccount): StringProvider =
        account.accountName.orNull()?.asStringProvider()
            ?: StringProvider.stringProviderForResource(R.string.transfer_account)

    fun getExternalTransferAccountName(account: ExternalTransferAccount): StringProvider =
        account.accountName.asStringProvider()

    fun getDefaultDisplayAmountWarning(): StringProvider =
        StringProvider.stringProviderForResource(R.string.thats_more_than_you_have_available)

    /**
     * True when today's inbound total plus this amount would go past the daily limit. With a limit
     * of 1000 and 800 already sent, 250 gives 1050 and fails, while 200 gives exactly 1000 and
     * passes. BigDecimal comparison ignores scale, so 1000.00 counts as equal to 1000.
     */
    fun hasExceededInboundMonetaryLimit(settings: ExternalTransferSettings, amount: BigDecimal): Boolean =
        hasExceeded(settings.dailyInboundMonetaryLimit.orNull(), settings.currentDailyInboundMonetaryTotal.orNull(), amount)

    fun hasExceededOutboundMonetaryLimit(settings: ExternalTransferSettings, amount: BigDecimal): Boolean =
        hasExceeded(settings.dailyOutboundMonetaryLimit.orNull(), settings.currentDailyOutboundMonetaryTotal.orNull(), amount)

    fun displayInboundTransferMonetaryWarning(settings: ExternalTransferSettings, amount: BigDecimal): StringProvider? =
        limitExceededWarning(hasExceededInboundMonetaryLimit(settings, amount))

    fun displayOutboundTransferMonetaryWarning(settings: ExternalTransferSettings, amount: BigDecimal): StringProvider? =
        limitExceededWarning(hasExceededOutboundMonetaryLimit(settings, amount))

    fun hasReachedInboundMonetaryLimit(settings: ExternalTransferSettings): Boolean =
        hasReached(settings.dailyInboundMonetaryLimit.orNull(), settings.currentDailyInboundMonetaryTotal.orNull())

    fun hasReachedOutboundMonetaryLimit(settings: ExternalTransferSettings): Boolean =
        hasReached(settings.dailyOutboundMonetaryLimit.orNull(), settings.currentDailyOutboundMonetaryTotal.orNull())

    fun getInboundQuantitativeLimitWarning(settings: ExternalTransferSettings): QuantitativeLimitWarning =
        quantitativeLimitWarning(settings.dailyInboundQuantitativeLimit.orNull(), settings.currentDailyInboundQuantity.orNull())

    fun getOutboundQuantitativeLimitWarning(settings: ExternalTransferSettings): QuantitativeLimitWarning =
        quantitativeLimitWarning(settings.dailyOutboundQuantitativeLimit.orNull(), settings.currentDailyOutboundQuantity.orNull())

    // Without a limit there is nothing to exceed; without today's total, nothing was sent yet.
    private fun hasExceeded(limit: BigDecimal?, total: BigDecimal?, amount: BigDecimal): Boolean =
        limit != null && (total ?: BigDecimal.ZERO) + amount > limit

    /**
     * Unlike the exceeded checks, an absent total here counts as not reached, so a limit of zero
     * with no total reports false.
     */
    private fun hasReached(limit: BigDecimal?, total: BigDecimal?): Boolean =
        limit != null && total != null && total >= limit

    private fun limitExceededWarning(exceeded: Boolean): StringProvider? =
        if (exceeded) StringProvider.stringProviderForResource(R.string.transfer_limit_exceeded) else null

    /**
     * With a limit of 5, a quantity of 4 gives ONE_REMAINING and 5 or more gives LIMIT_REACHED. A
     * missing quantity counts as 0, so a limit of 1 with none made yet gives ONE_REMAINING, and a
     * limit of 0 is reached at once.
     */
    private fun quantitativeLimitWarning(limit: Int?, quantity: Int?): QuantitativeLimitWarning =
        when {
            limit == null -> QuantitativeLimitWarning.NO_WARNING
            (quantity ?: 0) >= limit -> QuantitativeLimitWarning.LIMIT_REACHED
            limit - (quantity ?: 0) == 1 -> QuantitativeLimitWarning.ONE_REMAINING
            else -> QuantitativeLimitWarning.NO_WARNING
        }
}
