package com.welnemex.android.common.ui.dialog

import androidx.fragment.app.DialogFragment

/** A confirmation dialog drawn from a [ConfirmationDialogViewState]; its host gets the clicks. */
class ViewStateConfirmationDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onDialogClicked(type: DialogButton, tag: String?)

        fun onDialogCancelled(tag: String?)
    }
}
