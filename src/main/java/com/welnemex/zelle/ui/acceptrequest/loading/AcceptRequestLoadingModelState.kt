/*
 * Holds the optional accept-request dialog and exposes its state as the view's dialog, null when
 * no dialog is set.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax

internal data class AcceptRequestLoadingModelState(
    val acceptRequestDialog: Dialog?
) : AcceptRequestLoadingViewState, CurrencySyntax {
    override val dialog: ConfirmationDialogViewState? = acceptRequestDialog?.state
}
