package com.welnemex.android.message.view

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.conversations.author.model.Author

/**
 * The header of a conversation: who joined it, most recent first, and the title built from them.
 */
data class WelnemexMobileConversationDetailsViewState(
    val joinedAgents: List<Author>,
    val title: StringProvider,
    val subtitle: StringProvider?,
)
