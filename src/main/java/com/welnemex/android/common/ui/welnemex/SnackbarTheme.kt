package com.welnemex.android.common.ui.welnemex

/** The predefined [Snackbar] themes */
enum class SnackbarTheme {
    /**
     * Each value needs a matching branch in renderSnackbar's when.
     */
    ERROR,
    SUCCESS
}
