package com.welnemex.conversations.common.recycler

/**
 * The app's own ViewBindingRecyclerModel, under the name the conversations code imports.
 */
typealias ViewBindingRecyclerModel<B> = com.welnemex.android.common.ui.ViewBindingRecyclerModel<B>
