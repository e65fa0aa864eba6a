package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.StringProvider

/** One row of the batch list: the amount shown is the credits, or the debits of a debit-only batch. */
interface RenderableAchBatchViewState {
    val id: String
    val name: String
    val companyName: String
    val code: String
    val creditDebitAmount: String
    val creditDebitLabel: StringProvider
}
