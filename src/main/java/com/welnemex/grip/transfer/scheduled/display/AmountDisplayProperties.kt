package com.welnemex.grip.transfer.scheduled.display

import com.welnemex.android.common.ui.StringProvider
import java.math.BigDecimal

/** The amount field's hints and the amount it starts from, as the to account gives them. */
interface AmountDisplayProperties {
    val dueDateHint: StringProvider?
    val defaultHintText: StringProvider?
    val shouldDisplayPayoffDisclaimer: Boolean
    val amountIfEmpty: BigDecimal
}
