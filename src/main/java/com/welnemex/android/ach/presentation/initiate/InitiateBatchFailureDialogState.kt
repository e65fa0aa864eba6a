/*
 * Wraps the failure dialog's message as a StringProvider, not resolved text.
 */
package com.welnemex.android.ach.presentation.initiate

import com.welnemex.android.common.ui.StringProvider

data class InitiateBatchFailureDialogState(
    val message: StringProvider,
)
