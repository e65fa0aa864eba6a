package com.welnemex.android.common.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

/**
 * A holder of a [CustomViewBindingRecyclerModel]'s binding, which subclasses extend with their own
 * fields; an override of bindView calls super first.
 */
abstract class CustomViewBindingRecyclerHolder<T : ViewBinding> : RecyclerHolder() {
    lateinit var views: T
    lateinit var context: Context

    public override fun bindView(itemView: View) {
        // The binding comes from the view tag set in CustomViewBindingRecyclerModel.buildView.
        @Suppress("UNCHECKED_CAST")
        views = itemView.tag as T
        context = views.root.context
    }
}
