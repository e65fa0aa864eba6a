package com.welnemex.conversations.common.recycler

/**
 * The app's own CustomViewBindingRecyclerModel, under the name the conversations code imports.
 */
typealias CustomViewBindingRecyclerModel<B, H> = com.welnemex.android.common.ui.CustomViewBindingRecyclerModel<B, H>
