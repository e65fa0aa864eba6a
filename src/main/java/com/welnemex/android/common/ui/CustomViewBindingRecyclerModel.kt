package com.welnemex.android.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * A row inflated through its view binding, with a holder of the row's own type.
 */
abstract class CustomViewBindingRecyclerModel<BindingClass : ViewBinding, Holder : CustomViewBindingRecyclerHolder<BindingClass>>(
    val inflate: (LayoutInflater, ViewGroup, Boolean) -> BindingClass
) : RecyclerModel<Holder>() {

    final override fun getDefaultLayout(): Int = 0

    final override fun buildView(parent: ViewGroup): View {
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.tag = binding
        return binding.root
    }
}
