/*
 * Binds the user profile row of the settings list with the user's name, an optional username, an
 * optional profile photo and the selection state, and a click reports
 * SettingsListItemType.UserProfile. Photo loads started in bind are kept so that unbind can cancel
 * them.
 */
package com.welnemex.android.settings.view.settingslist

import androidx.core.view.isVisible
import coil.request.Disposable
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowSettingsListUserProfileBinding
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.load
import com.welnemex.android.user.persistence.UserManager

data class SettingsListUserProfileModel(
    val user: UserManager.UserEntry,
    val isSelected: Boolean,
    val settingsItemClickListener: (SettingsListItemType) -> Unit
) : ViewBindingRecyclerModel<RowSettingsListUserProfileBinding>(RowSettingsListUserProfileBinding::inflate) {

    /**
     * Loads started in bind stay here until unbind disposes them; this list is the only state
     * shared between the two calls.
     */
    private val disposables = mutableListOf<Disposable>()

    override fun bind(holder: ViewBindingRecyclerHolder<RowSettingsListUserProfileBinding>) {
        super.bind(holder)

        // When there is no photo info, no load is started and the photo view is not changed by
        // this bind.
        user.profilePhotoInfo()?.let { info ->
            val disposable =
                holder.views.profilePhoto.load(info)
            disposables.add(disposable)
        }

        // The name and username come back as a pair, and the username is optional, so the code
        // below shows it only when it is defined.
        val (name, username) = UserEntryUtil.getNameAndUsernameText(user, false)
        holder.views.name.text = name
        holder.views.username.text = username.orNull()
        // Setting isVisible to false sets the view to GONE, so a missing username takes no space
        // in the row.
        holder.views.username.isVisible = username.isDefined()
        holder.views.root.isChecked = isSelected

        holder.views.root.setOnClickListener {
            settingsItemClickListener(SettingsListItemType.UserProfile)
        }
    }

    override fun unbind(holder: ViewBindingRecyclerHolder<RowSettingsListUserProfileBinding>) {
        super.unbind(holder)
        // Each tracked load is cancelled, and then the list is emptied so a later unbind does not
        // dispose the same loads again.
        disposables.map {
            it.dispose()
        }
        disposables.clear()
    }
}
