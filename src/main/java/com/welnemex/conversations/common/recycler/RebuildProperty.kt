package com.welnemex.conversations.common.recycler

/**
 * The app's own RebuildProperty, under the name the conversations code imports.
 */
typealias RebuildProperty<T> = com.welnemex.android.common.ui.recyclerview.RebuildProperty<T>
