/*
 * Pairs a balance amount with its label source and formats the amount for display. It is
 * Parcelable so it can be passed in Android bundles.
 */
package com.welnemex.android.account.model

import android.os.Parcelable
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class DisplayBalance(
    val balance: BigDecimal,
    val labelProvider: StringProvider,
) : Parcelable {
    /**
     * Returns a copy with the new label and the same balance.
     */
    fun update(labelProvider: StringProvider): DisplayBalance = copy(labelProvider = labelProvider)

    /**
     * Formatted on each read by the shared formatter. As a getter-only property it has no backing
     * field, so it is not written to the parcel.
     */
    val formattedBalance: String get() = decimalFormat.format(balance)

    companion object {
        // One formatter instance serves every DisplayBalance.
        private val decimalFormat = DecimalFormatUtil.getDecimalFormatter()
    }
}
