/*
 * Holds one display row of the external transfer account list, built by
 * ExternalTransferAccountListModelState.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

/**
 * Left holds a pending id and Right a verified id; onItemSelected branches on that side.
 */
data class RenderableExternalTransferAccountListItem(
    val id: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    val accountNameAndNumber: String,
    val institutionName: String,
    val isShowingInfo: Boolean
)
