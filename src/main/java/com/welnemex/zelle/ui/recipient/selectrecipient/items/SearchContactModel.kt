/*
 * A contact row bound through view binding. It shows the avatar as initials or an image, the name
 * text, the enrolled name only when there is one, and the token, and a tap reports the row's
 * contact.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_AvatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_InitialsProvider
import com.welnemex.zelle.ui.databinding.ZelleItemSearchContactBinding

/** A contact of a recipient search; a tap chooses the contact. */
data class SearchContactModel(
    private val item: SearchContact,
    private val onClick: (Contact) -> Unit,
) : ViewBindingRecyclerModel<ZelleItemSearchContactBinding>(ZelleItemSearchContactBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemSearchContactBinding>) {
        val context = holder.context
        with(holder.views) {
            // Initials are resolved against the row's context, and a url is handed to the avatar
            // view as it is.
            when (val avatarViewState = item.avatarViewState) {
                is AvatarViewState_InitialsProvider -> avatar.setInitials(avatarViewState.value.provideString(context))
                is AvatarViewState_AvatarUrl -> avatar.setImage(avatarViewState.value)
            }
            nameText.text = item.nameText.provideString(context)
            enrolledNameText.text = item.enrolledNameText?.provideString(context)
            // Hidden when null, so a recycled row that showed an enrolled name does not leave it
            // visible.
            enrolledNameText.isVisible = item.enrolledNameText != null
            tokenText.text = item.tokenText.provideString(context)
            // Set on every bind, replacing the listener left by the contact this holder showed
            // before.
            root.setOnClickListener { onClick(item.contact) }
        }
    }
}
