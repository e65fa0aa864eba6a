package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. A sheet opens fully expanded unless a subclass turns
 * [expandBottomSheetIfNeeded] off, so content taller than the peek height shows at once.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected open val expandBottomSheetIfNeeded: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (expandBottomSheetIfNeeded) {
            dialog.setOnShowListener {
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
