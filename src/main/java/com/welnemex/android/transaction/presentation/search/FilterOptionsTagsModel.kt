/*
 * Rebuilds the tag chips from scratch on every bind instead of reusing existing ones.
 */
package com.welnemex.android.transaction.presentation.search

import com.google.android.material.chip.Chip
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowFilterOptionsTagsBinding

/**
 * Every tag as a checkable chip, checked when selected; a tap reports the tag's name.
 */
internal data class FilterOptionsTagsModel(
    val selectedTags: Set<String>,
    val tags: List<String>,
    val tagClickListener: (String) -> Unit
) : ViewBindingRecyclerModel<RowFilterOptionsTagsBinding>(RowFilterOptionsTagsBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsTagsBinding>) {
        super.bind(holder)

        val group = holder.views.tagsGroup
        // Without this clear, a rebound or recycled row would keep the chips from its previous
        // bind next to the new ones, duplicating every tag.
        group.removeAllViews()
        tags.forEach { tag ->
            group.addView(
                Chip(group.context).apply {
                    text = tag
                    isCheckable = true
                    // The checked state shown here comes from selectedTags at bind time. A tap
                    // only reports the tag name, and a later bind with an updated set decides what
                    // stays checked.
                    isChecked = selectedTags.contains(tag)
                    setOnClickListener { tagClickListener(tag) }
                }
            )
        }
    }
}
