package com.welnemex.android.common.ui.welnemex

import android.view.View
import androidx.annotation.StringRes

/**
 * A [Snackbar] action, containing a [textResId] and an [OnClickListener] which will be
 * executed upon clicking on the [Snackbar]'s action text.
 */
data class SnackbarAction(@StringRes val textResId: Int, val listener: View.OnClickListener)
