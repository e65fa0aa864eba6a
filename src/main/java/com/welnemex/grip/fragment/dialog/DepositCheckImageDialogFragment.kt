/*
 * newInstance packs the image type as its int value, together with the deposit id's string and the
 * user id, into the arguments. onCreateView unpacks them into DepositCheckImageView.setImage. The
 * view reaches the injected URL factory through this fragment, which it holds as its callbacks.
 */
package com.welnemex.grip.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.widget.deposit.DepositCheckImageView
import com.welnemex.grip.widget.deposit.DepositImageType
import javax.inject.Inject

/**
 * One side of a deposited check, full size, loaded with the session's authenticated image URLs.
 */
class DepositCheckImageDialogFragment : DeprecatedBaseDialogFragment(), DepositCheckImageView.Callbacks {

    @Inject
    lateinit var factory: AuthenticatedGlideUrlFactory

    /**
     * Reading this before inject has run throws, because factory is lateinit.
     */
    override val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory?
        get() = factory

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DepositCheckImageView(inflater.context).apply {
            callbacks = this@DepositCheckImageDialogFragment
            val arguments = requireArguments()
            // The !! calls throw if a key is missing. A fragment made by newInstance has both
            // strings stored.
            setImage(
                arguments.getInt(KEY_IMAGE_TYPE),
                DepositId(arguments.getString(KEY_DEPOSIT_ID)!!),
                arguments.getString(KEY_USER_ID)!!,
            )
        }

    companion object {
        private const val KEY_IMAGE_TYPE = "image_type"
        private const val KEY_DEPOSIT_ID = "deposit_id"
        private const val KEY_USER_ID = "user_id"

        fun newInstance(type: DepositImageType, depositId: DepositId, userId: String) =
            DepositCheckImageDialogFragment().apply {
                arguments = bundleOf(KEY_IMAGE_TYPE to type.value, KEY_DEPOSIT_ID to depositId.id, KEY_USER_ID to userId)
            }
    }
}
