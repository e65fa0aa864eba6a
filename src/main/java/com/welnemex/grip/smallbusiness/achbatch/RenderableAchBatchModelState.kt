/*
 * Stores one batch-list row already formatted by whoever builds it; the view-state properties only
 * rename stored fields and do no formatting or choosing of their own.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.StringProvider

data class RenderableAchBatchModelState(
    val batchId: String,
    val displayName: String,
    override val companyName: String,
    override val code: String,
    val formattedAmount: String,
    val amountLabel: StringProvider,
    val totalCredits: String,
    val totalDebits: String,
) : RenderableAchBatchViewState {
    override val id: String
        get() = batchId

    override val name: String
        get() = displayName

    /**
     * Shown exactly as given, whichever total it was built from.
     */
    override val creditDebitAmount: String
        get() = formattedAmount

    override val creditDebitLabel: StringProvider
        get() = amountLabel
}
