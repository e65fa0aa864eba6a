/*
 * Holder for ItemAuthenticatedFormBinding rows. It adds a Glide RequestManager from views.root,
 * which the lazy delegate reads only when the field is first used.
 */
package com.welnemex.conversations.conversation.list

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAuthenticatedFormBinding
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder

class AuthenticatedFormHolder : CustomViewBindingRecyclerHolder<ItemAuthenticatedFormBinding>() {
    /**
     * Created once per holder, on first use.
     */
    val requestManager: RequestManager by lazy { Glide.with(views.root) }
}
