package com.welnemex.grip.dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.StyleRes

/** A dialog whose back press goes to [onBackPressed] instead of closing it. */
class BackPressInterceptingDialog(
    context: Context,
    @StyleRes theme: Int,
    private val onBackPressed: () -> Unit,
) : Dialog(context, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressed.invoke()
    }
}
