/*
 * Combines a loaded batch detail with the screen's own choices (offset account, effective date,
 * approval flags) into the detail view state. Most properties read straight through to
 * achBatchDetail. The totals and the approve flag are worked out again on each read, so a copy()
 * with new choices is enough to refresh them.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.ach.legacy.model.AchBatchDetail
import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import org.joda.time.LocalDate

data class RenderableAchBatchDetailModelState(
    val achBatchDetail: AchBatchDetail,
    override val resetAmountToZero: Boolean,
    val achOffsetAccount: AchOffsetAccount?,
    val offsetAccountSelection: List<AchOffsetAccount>?,
    override val selectedEffectiveDate: LocalDate?,
    val showApproving: Boolean,
    override val isApproved: Boolean,
) : RenderableAchBatchDetailViewState {
    override val name: String
        get() = achBatchDetail.name

    override val companyName: String
        get() = achBatchDetail.companyName

    override val code: String
        get() = achBatchDetail.code

    /**
     * A new currency string is built from the batch's raw total every time this is read.
     */
    override val totalDebits: StringProvider
        get() = DecimalFormatUtil.getCurrencyFormatter().format(achBatchDetail.totalDebits).asStringProvider()

    override val totalCredits: StringProvider
        get() = DecimalFormatUtil.getCurrencyFormatter().format(achBatchDetail.totalCredits).asStringProvider()

    override val preInitMessage: String?
        get() = achBatchDetail.preInitMessage

    override val selectedOffsetAccount: AchOffsetAccount?
        get() = achOffsetAccount

    override val shouldShowEditControls: Boolean
        get() = achBatchDetail.preInitSuccess

    override val shouldShowOffsetAccount: Boolean
        get() = achBatchDetail.offsetAllowed

    /**
     * Example: preInitSuccess true, not approving, not approved, a date chosen and offsetAllowed
     * false gives enabled even with no account. The same case with offsetAllowed true and
     * achOffsetAccount null gives disabled.
     */
    override val approveButtonEnabled: Boolean
        get() = shouldShowEditControls && !showApproving && !isApproved && selectedEffectiveDate != null &&
            (!shouldShowOffsetAccount || achOffsetAccount != null)

    override val isApproving: Boolean
        get() = showApproving

    /**
     * Null whenever no account list is held; otherwise the list is paired with the current choice.
     */
    override val offsetAccountSelectionViewState: OffsetAccountSelectionViewState?
        get() = offsetAccountSelection?.let { OffsetAccountSelectionViewState(it, achOffsetAccount) }
}
