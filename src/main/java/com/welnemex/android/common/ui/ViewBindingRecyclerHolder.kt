/*
 * Recycler holder that takes its view binding from the item view's tag instead of binding the
 * views itself.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class ViewBindingRecyclerHolder<T: ViewBinding> : RecyclerHolder() {
    lateinit var views: T
    lateinit var context: Context

    /**
     * Must run before views or context is read, because both are lateinit.
     */
    public override fun bindView(itemView: View) {
        views = itemView.tag as T
        context = views.root.context
    }
}
