/*
 * Fills a noun chip in the composer: a rounded background, the noun's title, details and
 * description, and a delete button that calls back to the owner. Details and description may be
 * absent, and then they show as empty text.
 */
package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.noun.model.NounInfo
import com.example.conversations.R
import com.example.conversations.databinding.ItemAttachmentChipBinding

/**
 * A noun (transaction, account, payment) waiting in the composer: its title and details.
 */
internal data class GenericNounAttachmentChipModel(
  private val nounInfo: NounInfo,
  private val attachableChipDeleteListener: () -> Unit,
) : ViewBindingRecyclerModel<ItemAttachmentChipBinding>(ItemAttachmentChipBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<ItemAttachmentChipBinding>) {
    val views = holder.views
    // A new drawable is built on every bind, with corner radius 4 and a colour taken from the
    // theme's secondary content background attribute.
    views.root.background = RoundedCornerDrawable(
      context = holder.context,
      backgroundColor = holder.context.getColorIntFromAttr(R.attr.secondary_content_background_color),
      cornerRadius = 4,
    )
    views.title.text = nounInfo.title
    views.titleSubtext.text = nounInfo.details.orNull().orEmpty()
    // Set to empty on purpose, so a recycled view does not keep text from an earlier chip.
    views.additionalInfo.text = ""
    views.additionalInfoSubtext.text = nounInfo.description.orNull().orEmpty()
    views.deleteChip.setOnClickListener { attachableChipDeleteListener() }
    views.deleteChip.ensureViewHitRectForTouchSize()
  }
}
