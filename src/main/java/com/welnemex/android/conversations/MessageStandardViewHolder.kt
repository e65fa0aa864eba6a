/*
 * Holds a row's view references, looked up once by id in bindView, plus one Glide RequestManager
 * for each image view. bindView must run before any field is read. The lazy managers read
 * messageIcon and additionalIcon on first use, so touching either manager before bindView throws
 * because the lateinit view is not yet set.
 */
package com.welnemex.android.conversations

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class MessageStandardViewHolder : RecyclerHolder() {
  lateinit var itemView: View
  lateinit var messageTitle: AccessibleTextView
  lateinit var messageDate: TextView
  lateinit var messageIcon: ThemableImageView
  lateinit var additionalIconLayout: View
  lateinit var additionalIcon: ImageView
  lateinit var additionalIconBorder: ImageView
  /**
   * Created on first access and then reused by every later bind of this holder.
   */
  val iconRequestManager: RequestManager by lazy { Glide.with(messageIcon) }
  val additionalIconRequestManager: RequestManager by lazy { Glide.with(additionalIcon) }

  /**
   * Called with the inflated row, and stores it as itemView for click handling and context
   * lookups.
   */
  override fun bindView(itemView: View) {
    this.itemView = itemView
    messageTitle = itemView.findViewById(R.id.message_title)
    messageDate = itemView.findViewById(R.id.message_date)
    messageIcon = itemView.findViewById(R.id.message_icon)
    additionalIconLayout = itemView.findViewById(R.id.additional_icon_layout)
    additionalIcon = itemView.findViewById(R.id.additional_overlay_icon)
    additionalIconBorder = itemView.findViewById(R.id.additional_icon_border)
  }
}
