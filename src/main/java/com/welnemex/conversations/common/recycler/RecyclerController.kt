package com.welnemex.conversations.common.recycler

/**
 * The app's own RecyclerController, under the name the conversations code imports.
 */
typealias RecyclerController = com.welnemex.android.common.ui.recyclerview.RecyclerController
