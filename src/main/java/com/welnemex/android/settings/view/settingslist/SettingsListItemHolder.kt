package com.welnemex.android.settings.view.settingslist

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.settings.databinding.SettingsListItemRowBinding

/**
 * Holds a settings row with the Glide request manager of its view, so a recycled row can cancel
 * the icon load it started.
 */
class SettingsListItemHolder : CustomViewBindingRecyclerHolder<SettingsListItemRowBinding>() {
    lateinit var requestManager: RequestManager
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        this.itemView = itemView
        requestManager = Glide.with(itemView)
    }
}
