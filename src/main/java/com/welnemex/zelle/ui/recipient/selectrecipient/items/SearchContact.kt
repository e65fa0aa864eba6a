package com.welnemex.zelle.ui.recipient.selectrecipient.items

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState

/** A contact row of a recipient search: avatar, the name the user knows, the Zelle name and the token. */
data class SearchContact(
    val contact: Contact,
    val avatarViewState: AvatarViewState,
    val enrolledNameText: StringProvider?,
    val nameText: StringProvider,
    val tokenText: StringProvider,
)
