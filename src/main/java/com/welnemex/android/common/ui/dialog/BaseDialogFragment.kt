package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments: subclasses build their dialog in [buildDialog] and adjust it
 * in [configureDialog].
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        buildDialog(savedInstanceState).also { configureDialog(it) }

    /**
     * By default the plain dialog that shows this fragment's view.
     */
    protected open fun buildDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    protected open fun configureDialog(dialog: Dialog) = Unit

    /** Raises the dialog's content by [elevation] pixels, for dialogs that draw their own content. */
    open fun setContentElevation(elevation: Int) = Unit
}
