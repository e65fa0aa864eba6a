/*
 * Describes one clickable row in the activity list: bind puts the string resource text on the
 * row's root view and makes a click on that view call onClickListener.
 */
package com.welnemex.zelle.ui.activity.items

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemActivityButtonBinding

/** A button row above the activity: [text] names what it starts. */
data class ActivityButtonModel(
    @StringRes val text: Int,
    val onClickListener: () -> Unit,
) : ViewBindingRecyclerModel<ZelleItemActivityButtonBinding>(ZelleItemActivityButtonBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityButtonBinding>) {
        super.bind(holder)
        holder.views.apply {
            // The root view receives the resource id itself, so the string is looked up through
            // that view rather than passed in already resolved.
            root.setText(text)
            root.setOnClickListener {
                onClickListener()
            }
        }
    }
}
