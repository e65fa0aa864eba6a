/*
 * Fills a photo chip in the composer: Glide loads the local URI, center-cropped, into the photo
 * view, and the delete button calls back to the owner. unbind clears the Glide request, so a
 * recycled view neither keeps the old image nor receives a late load.
 */
package com.welnemex.conversations.conversation.composer

import android.net.Uri
import com.bumptech.glide.Glide
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.example.conversations.databinding.ItemPhotoAttachmentChipBinding

/**
 * A picture waiting in the composer, shown from its local URI.
 */
internal data class InlinedPhotoAttachmentChipModel(
  private val uri: Uri,
  private val attachableChipDeleteListener: () -> Unit,
) : ViewBindingRecyclerModel<ItemPhotoAttachmentChipBinding>(ItemPhotoAttachmentChipBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<ItemPhotoAttachmentChipBinding>) {
    val views = holder.views
    Glide.with(views.photo).load(uri).centerCrop().into(views.photo)
    views.deleteChip.setOnClickListener { attachableChipDeleteListener() }
    views.deleteChip.ensureViewHitRectForTouchSize()
  }

  override fun unbind(holder: ViewBindingRecyclerHolder<ItemPhotoAttachmentChipBinding>) {
    super.unbind(holder)
    // Cancels any pending load and releases the image held for this view.
    Glide.with(holder.views.photo).clear(holder.views.photo)
  }
}
