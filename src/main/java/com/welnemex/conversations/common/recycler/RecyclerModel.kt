package com.welnemex.conversations.common.recycler

/**
 * The app's own RecyclerModel, under the name the conversations code imports.
 */
typealias RecyclerModel<H> = com.welnemex.android.common.ui.recyclerview.RecyclerModel<H>
