package com.welnemex.conversations.common.recycler

/**
 * The app's own CustomViewBindingRecyclerHolder, under the name the conversations code imports.
 */
typealias CustomViewBindingRecyclerHolder<B> = com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder<B>
