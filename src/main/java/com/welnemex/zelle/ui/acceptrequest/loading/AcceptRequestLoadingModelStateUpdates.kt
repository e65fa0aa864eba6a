package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.zelle.ui.common.dialog.genericError

/** Loading failed: offer a retry (positive) or leaving the flow (negative). */
internal fun AcceptRequestLoadingModelState.onInitFailureUpdate() =
    copy(acceptRequestDialog = Dialog(DialogType.INIT_GENERIC_ERROR, genericError()))

internal fun AcceptRequestLoadingModelState.onDialogClickedUpdate() =
    copy(acceptRequestDialog = null)
