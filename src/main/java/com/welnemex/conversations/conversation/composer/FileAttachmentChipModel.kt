/*
 * Renders one file attachment chip in the composer by filling an ItemAttachmentChipBinding from a
 * ValidatedAttachmentFileInfo. Being a data class, the model compares equal by its file info and
 * its delete callback. On each bind it sets a rounded background with a corner radius of 4, the
 * filename, the subtext and the delete handler, then empties the extra-info fields.
 */
package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.mapper.displayFileSize
import com.welnemex.conversations.conversation.mapper.filenameExtension
import com.example.conversations.R
import com.example.conversations.databinding.ItemAttachmentChipBinding

internal data class FileAttachmentChipModel(
  private val fileInfo: ValidatedAttachmentFileInfo,
  private val attachableChipDeleteListener: () -> Unit,
) : ViewBindingRecyclerModel<ItemAttachmentChipBinding>(ItemAttachmentChipBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<ItemAttachmentChipBinding>) {
    val views = holder.views
    views.root.background =
      holder.context.let {
        RoundedCornerDrawable(
          context = it,
          backgroundColor = it.getColorIntFromAttr(R.attr.secondary_content_background_color),
          cornerRadius = 4,
        )
      }
    views.title.text = fileInfo.filename
    // The subtext is the formatted size, a space, the uppercased extension and a trailing space.
    views.titleSubtext.text =
      fileInfo.fileSizeInBytes.displayFileSize() + " " + fileInfo.filename.filenameExtension().uppercase() + " "
    views.deleteChip.setOnClickListener { attachableChipDeleteListener() }
    views.deleteChip.ensureViewHitRectForTouchSize()
    // These fields are cleared on each bind so no earlier text stays in these views.
    views.additionalInfo.text = ""
    views.additionalInfoSubtext.text = ""
  }
}
