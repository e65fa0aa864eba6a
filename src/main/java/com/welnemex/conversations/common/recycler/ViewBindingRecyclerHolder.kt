package com.welnemex.conversations.common.recycler

/**
 * The app's own ViewBindingRecyclerHolder, under the name the conversations code imports.
 */
typealias ViewBindingRecyclerHolder<B> = com.welnemex.android.common.ui.ViewBindingRecyclerHolder<B>
