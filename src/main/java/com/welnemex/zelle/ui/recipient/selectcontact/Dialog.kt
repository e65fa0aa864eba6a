/*
 * Pairs a select-contact dialog's kind with its view state, which is a generic error unless
 * another is given.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.dialog.genericError

internal data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState = genericError(),
)
