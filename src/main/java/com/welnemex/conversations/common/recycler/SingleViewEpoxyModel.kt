package com.welnemex.conversations.common.recycler

/**
 * The app's own SingleViewEpoxyModel, under the name the conversations code imports.
 */
typealias SingleViewEpoxyModel = com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
