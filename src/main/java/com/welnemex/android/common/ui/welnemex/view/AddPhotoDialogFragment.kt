/*
 * Shows a frameless dialog that offers to take a photo or pick one from the library. It reports
 * the choice, or a cancel, to its parent fragment. The parent must implement Callbacks: every
 * click and the cancel go through a cast of parentFragment, so without such a parent the cast
 * fails when a button is tapped or the dialog is cancelled.
 */
package com.welnemex.android.common.ui.welnemex.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.databinding.FragmentAddUserProfilePhotoBinding
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setOnSingleClickListener

class AddPhotoDialogFragment: BaseDialogFragment() {

    interface Callbacks {
        fun onAddUserProfilePhotoDialogDismissed()
        fun onTakePhoto()
        fun onChoosePhoto()
    }

    /**
     * Evaluated on each call rather than stored, so it always reads the current parentFragment.
     */
    private fun callbacks() = parentFragment as Callbacks

    // DialogFragment interface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_user_profile_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentAddUserProfilePhotoBinding.bind(view)

        binding.photoLibrary.setOnSingleClickListener {
            callbacks().onChoosePhoto()
        }

        binding.takePhoto.setOnSingleClickListener {
            callbacks().onTakePhoto()
        }
    }

    /**
     * Reached when the dialog is cancelled, such as by back or an outside touch. A plain dismiss()
     * does not reach here. The parent is told it was dismissed without a choice.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks().onAddUserProfilePhotoDialogDismissed()
    }
}
