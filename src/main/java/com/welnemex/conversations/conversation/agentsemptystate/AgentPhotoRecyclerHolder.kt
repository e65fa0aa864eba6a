/*
 * Holds an agent empty-state item's binding plus a Glide request manager tied to its root view.
 * Because the manager is lazy, it must not be read before the holder's views exist.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAgentEmptyStateViewBinding
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder

class AgentPhotoRecyclerHolder : CustomViewBindingRecyclerHolder<ItemAgentEmptyStateViewBinding>() {
    /**
     * Created once per holder, on first use.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.root) }
}
