/*
 * Holder for ItemConversationAgentBubbleBinding rows, adding a Glide RequestManager taken from
 * views.root; the lazy delegate delays that read until the field is first used.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemConversationAgentBubbleBinding
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder

class AgentRecyclerHolder : CustomViewBindingRecyclerHolder<ItemConversationAgentBubbleBinding>() {
    /**
     * Created once per holder, on first use.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.root) }
}
