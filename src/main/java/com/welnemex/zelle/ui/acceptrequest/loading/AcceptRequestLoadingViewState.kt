/*
 * View state for the accept-request loading step: one optional dialog, which is null when no
 * dialog shows.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

internal interface AcceptRequestLoadingViewState {
    val dialog: ConfirmationDialogViewState?
}
