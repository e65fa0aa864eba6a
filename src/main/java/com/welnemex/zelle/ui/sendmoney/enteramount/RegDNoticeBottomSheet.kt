/*
 * Shows a bottom sheet with a notice body, a checkbox and a Continue button. Tapping Continue
 * passes the checkbox state to onAccept, and cancelling the sheet calls onDismiss. The host sets
 * both callbacks and fills in the text through render. The dialog's show listener makes the sheet
 * open fully expanded instead of at its peek height.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleRegDNoticeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

public class RegDNoticeBottomSheet : BaseBottomSheetDialogFragment() {

    private val views by viewBindings(ZelleRegDNoticeBottomSheetBinding::bind)

    /**
     * Does nothing until the host assigns it. The argument is the checkbox state at the moment of
     * the tap. The sheet does not close itself here.
     */
    public var onAccept: (termsAccepted: Boolean) -> Unit = {}

    /**
     * Called only from onCancel, so a plain dismiss() never triggers it.
     */
    public var onDismiss: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.zelle_reg_d_notice_bottom_sheet, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs each time the dialog is shown, so a re-shown sheet also opens expanded.
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // The cast and the !! assume the base class builds a material BottomSheetDialog
                // with its standard sheet container. Otherwise this throws when the dialog is
                // shown.
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)

        // The checkbox is read at click time, not cached, so later toggles are reflected.
        views.regDNoticeContinue.setOnClickListener { onAccept(views.regDNoticeCheck.isChecked) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after super.onCancel, on back press or a tap outside the sheet.
        onDismiss()
    }

    /**
     * Writes into the bound layout, so it needs the view from onCreateView to exist.
     */
    public fun render(noticeText: String) {
        views.regDNoticeBody.text = noticeText
    }
}
