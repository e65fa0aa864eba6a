package com.welnemex.android.conversations

import android.graphics.Typeface
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.message.MessageItemId
import com.welnemex.android.message.MessageUtil
import com.welnemex.conversations.author.model.Author

/**
 * A conversation as a row of a conversation list: its agents, title, preview and when it was last
 * active. The icon is the newest agent's avatar, with the one before it beside it; a conversation
 * no agent has joined yet shows the chat icon.
 */
data class MessageStandardItem(
    val messageItemId: MessageItemId,
    val title: StringProvider,
    val preview: StringProvider,
    val seen: Long,
    val isRead: Boolean,
    val unreadCount: Option<Int>,
    val agents: List<Author>,
    val showFlagIcon: Boolean,
) {
    val accessibleText: StringProvider get() = title + ", " + preview

    val titleTypeFace: Typeface get() = if (isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD

    val dateText: ThemedText
        get() = ThemedText(
            MessageUtil.formatMessageListRowDate(seen).asStringProvider(),
            if (isRead) R.attr.body_text_secondary_color else R.attr.body_text_primary_color,
        )

    val icon: MessageItemIcon
        get() = agents.firstOrNull()
            ?.let { MessageItemIcon_Agent(it) }
            ?: MessageItemIcon_Icon(MessageItemIcon.Drawable(R.drawable.icon_conversation_24))

    @get:AttrRes
    val iconColor: Int get() = R.attr.body_text_secondary_color

    val additionalIcon: Option<Author> = agents.getOrNull(1).toOption()
}

/**
 * The round icon of a conversation row: a themed drawable, a drawable tinted with the row's icon
 * colour, or an agent's avatar.
 */
sealed class MessageItemIcon {
    data class AttrDrawable(@AttrRes val attr: Int)
    data class Drawable(@DrawableRes val drawableRes: Int)

    data class Attr(val value: AttrDrawable) : MessageItemIcon()
    data class Icon(val value: Drawable) : MessageItemIcon()
    data class Agent(val value: Author) : MessageItemIcon()
}

typealias MessageItemIcon_Attr = MessageItemIcon.Attr

typealias MessageItemIcon_Icon = MessageItemIcon.Icon

typealias MessageItemIcon_Agent = MessageItemIcon.Agent
