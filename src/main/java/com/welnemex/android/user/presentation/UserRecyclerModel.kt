/*
 * Binds one user entry to a UserRecyclerHolder for the row_user layout. bind sends row and delete
 * clicks to the callbacks with the user's localId, fills the name views through UserEntryUtil and
 * starts an avatar load. unbind disposes the loads recorded in bind.
 */
package com.welnemex.android.user.presentation

import coil.request.Disposable
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.user.R
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.load
import com.welnemex.android.user.persistence.UserManager
import java.util.UUID

data class UserRecyclerModel(
    private val user: UserManager.UserEntry,
    private val userClickListener: (UUID) -> Unit,
    private val deleteUserClickListener: (UUID) -> Unit
) : RecyclerModel<UserRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.row_user

    override fun createNewHolder() = UserRecyclerHolder()

    /**
     * Collects the Disposable of each avatar load started in bind so that unbind can dispose of
     * it.
     */
    private val disposables = mutableListOf<Disposable>()

    override fun bind(holder: UserRecyclerHolder) {
        super.bind(holder)

        holder.view.setOnSingleClickListener {
            userClickListener(user.localId)
        }
        holder.deleteUser.setOnSingleClickListener {
            deleteUserClickListener(user.localId)
        }

        UserEntryUtil.populateNameTextViews(user, object : UserEntryUtil.NameTextViewCallbacks {
            override fun fullNameTextView() = holder.fullName
            override fun usernameTextView() = holder.username
        })

        // Without a photo the avatar gets no drawable, so it does not keep an image that was set
        // earlier.
        val photoHash = user.profilePhotoInfo()
        if (photoHash != null) {
            val disposable = holder.avatar.load(photoHash)
            disposables += disposable
        } else {
            holder.avatar.setImageDrawable(null)
        }
    }

    override fun unbind(holder: UserRecyclerHolder) {
        super.unbind(holder)
        disposables.map { it.dispose() }
    }
}
