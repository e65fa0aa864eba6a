/*
 * Holder for ItemAgentUnknownElementBinding rows, adding a Glide RequestManager built from
 * views.root; because of the lazy delegate, the root is read only on first use.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAgentUnknownElementBinding
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder

class AgentUnknownRecyclerHolder : CustomViewBindingRecyclerHolder<ItemAgentUnknownElementBinding>() {
    /**
     * Created once per holder, on first use.
     */
    val requestManager: RequestManager by lazy { Glide.with(views.root) }
}
