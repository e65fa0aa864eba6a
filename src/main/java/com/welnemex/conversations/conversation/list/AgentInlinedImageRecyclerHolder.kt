/*
 * Holds an agent inlined-image row's binding plus a Glide request manager tied to its root view.
 * Because the manager is lazy, it must not be read before the holder's views exist.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemInlinedImageAgentBinding
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder

class AgentInlinedImageRecyclerHolder : CustomViewBindingRecyclerHolder<ItemInlinedImageAgentBinding>() {
    /**
     * Created once per holder, on first use.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.root) }
}
