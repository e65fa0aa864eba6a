/*
 * Keeps the add-photo dialog in a fragment's child fragment manager in step with a show flag. When
 * the flag is off, it dismisses any dialog found under the tag; when on, it creates and shows one.
 */
@file:JvmName("AddPhotoDialogFragmentKt")

package com.welnemex.android.common.ui.welnemex.view

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.dialog.BaseDialogFragment

fun <T> T.renderAddPhotoDialogFragment(showDialog: Boolean, tag: String)
    where T: Fragment, T: AddPhotoDialogFragment.Callbacks {
    if (!showDialog) {
        val dialog = childFragmentManager.findFragmentByTag(tag)
        (dialog as? BaseDialogFragment)?.dismiss()
    }
    else {
        // The tag lookup lets this be called on every render without stacking duplicate dialogs.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val dialog =
                childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    AddPhotoDialogFragment::class.java.name
                ) as AddPhotoDialogFragment
            dialog.show(childFragmentManager, tag)
        }
    }
}
