/*
 * Binds one recent-message row. It supplies the row layout and a new holder. On bind it fills the
 * title, accessibility text, typeface and date, sends clicks to the supplied listener, and loads
 * the main and overlay icons through the holder's two Glide request managers. Unbind removes the
 * listener and clears both image targets, so a recycled row does not keep the previous item's
 * click handler or image requests.
 */
package com.welnemex.android.conversations

import android.content.res.ColorStateList
import android.view.View
import arrow.core.Some
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getDrawableFromAttr
import com.welnemex.android.common.ui.welnemex.setThemedText
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.conversations.common.format.UiFormattingUtils

data class MessageStandardRecyclerModel(
    val clickListener: (MessageStandardItem) -> Unit,
    val item: MessageStandardItem
) : RecyclerModel<MessageStandardViewHolder>() {

  override fun getDefaultLayout(): Int {
    return R.layout.view_recent_message_standard_list_row
  }

  override fun createNewHolder(): MessageStandardViewHolder {
    return MessageStandardViewHolder()
  }

  override fun bind(holder: MessageStandardViewHolder) {
    super.bind(holder)
    val context = holder.itemView.context
    holder.messageTitle.text = item.title.provideString(context)
    holder.messageTitle.contentDescription = item.accessibleText.provideString(context)
    holder.messageTitle.typeface = item.titleTypeFace
    holder.messageDate.setThemedText(item.dateText)

    holder.itemView.setOnClickListener { clickListener(item) }

    // Clearing both targets first cancels any pending request left from the row's previous item.
    // Without it, an earlier load could land on this row after it is rebound.
    holder.iconRequestManager.clear(holder.messageIcon)
    holder.additionalIconRequestManager.clear(holder.additionalIcon)

    // Every branch sets or clears the tint. The themed drawable and the agent avatar are shown
    // untinted, and only the resource icon gets the item's iconColor. This way a tint from the
    // previous item never carries over.
    when (val icon = item.icon) {
      is MessageItemIcon_Attr -> {
        val value = icon.value
        holder.iconRequestManager.clear(holder.messageIcon)
        holder.iconRequestManager
            .load(holder.messageIcon.context.getDrawableFromAttr(value.attr))
            .circleCrop()
            .into(holder.messageIcon)
        holder.messageIcon.clearImageColor()
      }
      is MessageItemIcon_Icon -> {
        val value = icon.value
        // This resource is set directly, not through Glide. The clear above stops any pending
        // Glide load on this view from replacing it afterwards.
        holder.messageIcon.setImageResource(value.drawableRes)
        holder.messageIcon.setImageColor(
            ColorStateList.valueOf(context.getColorIntFromAttr(item.iconColor)))
      }
      is MessageItemIcon_Agent -> {
        val agent = icon.value
        holder.messageIcon.clearImageColor()
        UiFormattingUtils.loadAgentAvatarIntoImageView(
            holder.iconRequestManager, agent, holder.messageIcon)
      }
    }

    // The layout, icon and border all follow one rule: GONE when additionalIcon is empty, VISIBLE
    // otherwise.
    holder.additionalIconLayout.visibility =
        when {
          item.additionalIcon.isEmpty() -> View.GONE
          else -> View.VISIBLE
        }
    holder.additionalIcon.visibility =
        when {
          item.additionalIcon.isEmpty() -> View.GONE
          else -> View.VISIBLE
        }
    holder.additionalIconBorder.visibility =
        when {
          item.additionalIcon.isEmpty() -> View.GONE
          else -> View.VISIBLE
        }
    // The overlay avatar loads only for Some. For an empty value the views are already hidden, and
    // the earlier clear has cancelled any pending request.
    if (item.additionalIcon is Some) {
      UiFormattingUtils.loadAgentAvatarIntoImageView(
          holder.additionalIconRequestManager, item.additionalIcon.value, holder.additionalIcon)
    }
  }

  /**
   * Mirrors bind: it drops the click listener and cancels both image targets before the holder is
   * reused.
   */
  override fun unbind(holder: MessageStandardViewHolder) {
    super.unbind(holder)
    holder.itemView.setOnClickListener(null)
    holder.iconRequestManager.clear(holder.messageIcon)
    holder.additionalIconRequestManager.clear(holder.additionalIcon)
  }
}
