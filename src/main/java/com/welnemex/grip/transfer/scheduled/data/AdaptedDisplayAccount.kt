/*
 * Abstract base for an account seen from one side of a transfer. The display data is delegated to
 * the wrapped account, and subclasses answer the side-specific questions about limits, warnings,
 * schedules and memos. It is Parcelable, so lists of these can travel in fragment arguments, as
 * the selection dialog's do.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcelable
import androidx.annotation.AttrRes
import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * A transfer account seen from one side of a transfer (from or to); the account's own display
 * data is handed through unchanged.
 */
abstract class AdaptedDisplayAccount(
    account: DisplayTransferAccount<TransferAccount>
) : TransferAccountDisplayData by account, Parcelable {

    abstract fun remainingMonetaryLimit(): BigDecimal?

    abstract fun secondaryText(amountFormat: DecimalFormat): StringProvider?

    abstract fun balanceLabel(): StringProvider?

    abstract fun shouldDisplayAmountWarning(amount: BigDecimal): Boolean

    /**
     * Has no null return, unlike the other text queries.
     */
    abstract fun amountWarningText(amount: BigDecimal): StringProvider

    /**
     * The selection dialog disables an account's row when this returns true.
     */
    abstract fun hasReachedExternalLimits(): Boolean

    abstract fun externalLimitWarning(): Option<StringProvider>

    abstract fun availableScheduledOptions(): List<TransferScheduleOption>

    /**
     * The selection dialog adds a limit note only when this is non-null, and uses it as the button
     * text when monthlyLimitButtonText returns null.
     */
    abstract fun monthlyLimitDialogMessage(): StringProvider?

    abstract fun monthlyLimitButtonText(): StringProvider?

    @AttrRes
    abstract fun monthlyLimitButtonTextColor(): Int

    /**
     * The answer can differ between an immediate transfer and a scheduled one.
     */
    abstract fun isMemoSupported(isMakingImmediateTransfer: Boolean): Boolean
}
