package com.welnemex.android.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * Base recycler model that builds item views from a ViewBinding inflate function instead of a
 * layout id. It passes the binding to ViewBindingRecyclerHolder through the root view's tag.
 */
abstract class ViewBindingRecyclerModel<BindingClass: ViewBinding>(
    val inflate: (LayoutInflater, ViewGroup, Boolean) -> BindingClass
) : RecyclerModel<ViewBindingRecyclerHolder<BindingClass>>() {
    /**
     * No layout id is used, because buildView supplies the views.
     */
    final override fun getDefaultLayout(): Int {
        return 0
    }

    final override fun createNewHolder(): ViewBindingRecyclerHolder<BindingClass> {
        return ViewBindingRecyclerHolder()
    }

    final override fun buildView(parent: ViewGroup): View {
        // With attachToParent set to false, the root is returned without being added to parent.
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        // Storing the binding in the tag lets the holder's bindView get it back without inflating
        // again.
        binding.root.tag = binding
        return binding.root
    }
}
