package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import org.joda.time.LocalDate

/**
 * One batch under review. The edit controls show only when the bank's pre-check passed; the
 * approve button needs an effective date, and an offset account where the batch takes one.
 */
interface RenderableAchBatchDetailViewState {
    val name: String
    val companyName: String
    val code: String
    val totalDebits: StringProvider
    val totalCredits: StringProvider
    val preInitMessage: String?
    val selectedOffsetAccount: AchOffsetAccount?
    val selectedEffectiveDate: LocalDate?
    val resetAmountToZero: Boolean
    val shouldShowEditControls: Boolean
    val shouldShowOffsetAccount: Boolean
    val approveButtonEnabled: Boolean
    val isApproving: Boolean
    val isApproved: Boolean
    val offsetAccountSelectionViewState: OffsetAccountSelectionViewState?
}
