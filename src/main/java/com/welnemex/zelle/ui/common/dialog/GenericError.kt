package com.welnemex.zelle.ui.common.dialog

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/** Something went wrong: try again (positive) or cancel (negative). */
fun genericError() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        StringProvider.stringProviderForResource(R.string.zelle_something_went_wrong),
        StringProvider.stringProviderForResource(R.string.zelle_try_again),
        StringProvider.stringProviderForResource(R.string.zelle_cancel),
    )
