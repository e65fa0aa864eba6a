package com.welnemex.android.transaction.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.transaction.R

/**
 * Asks whether a transaction image comes from the camera or the gallery, and hands the choice to
 * the parent fragment, which must implement [Callbacks].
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
                if (which == 0) callbacks.onTakeAPhoto() else callbacks.onChooseFromGallery()
            }
            .create()
    }
}
