/*
 * Shows a dialog whose view is inflated from the check info graphic layout, with the window title
 * removed, and reports cancellation to the parent fragment through Callbacks.
 */
package com.welnemex.android.common.ui.welnemex.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.dialog.BaseDialogFragment

/** A dialog that displays an informational graphic about checks. */
class CheckInfoGraphicDialogFragment : BaseDialogFragment() {

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_check_info_graphic_dialog,
        container,
        false /* attachToRoot */
    )

    override fun configureDialog(dialog: Dialog) {
        // Hide the title bar.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * The parent fragment must implement Callbacks; with no parent, or one that does not implement
     * it, the cast throws.
     */
    override fun onCancel(dialog: DialogInterface) {
        val parent = parentFragment
        (parent as Callbacks).onCheckDialogCancelled()
    }

    interface Callbacks {
        fun onCheckDialogCancelled()
    }
}
