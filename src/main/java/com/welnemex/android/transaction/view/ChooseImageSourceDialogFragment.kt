package com.welnemex.android.transaction.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.transaction.R

/**
 * Asks whether a transaction image comes from the camera or the gallery, closes, and then hands
 * the choice to the parent fragment, which must implement [Callbacks]. It closes first because the
 * choice may navigate away from the parent, after which a later dismiss would leave it to show again.
 */
class ChooseImageSourceDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onTakeAPhoto()

        fun onChooseFromGallery()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val callbacks = requireParentFragment() as Callbacks
        return AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.take_a_photo), getString(R.string.choose_from_gallery))) { _, which ->
                dismiss()
                if (which == 0) callbacks.onTakeAPhoto() else callbacks.onChooseFromGallery()
            }
            .create()
    }
}
