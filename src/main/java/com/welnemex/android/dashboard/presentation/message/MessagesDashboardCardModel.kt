/*
 * Binds the messages card. The header, progress and unread count come straight from the view
 * state, while the body is rebuilt on each bind from conversations, alerts and messages merged
 * into one list. That list is sorted by date, newest first, cut to the card size and inflated as
 * text rows into the holder's container. Each row sends its click to the listener of its kind. The
 * holder finds its views once in bindView, and bind reads them afterwards.
 */
package com.welnemex.android.dashboard.presentation.message

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The messages card: unread count, the latest conversations (while conversations are on), alerts
 * and messages, newest first, three on a small card and five on a large one.
 */
data class MessagesDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.Messages,
    val startMessageClickListener: () -> Unit,
    val showMoreClickListener: () -> Unit,
    val messageClickListener: (MessageId) -> Unit,
    val alertClickListener: (AlertId) -> Unit,
    val conversationClickListener: (ConversationId) -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit,
) : RecyclerModel<MessagesDashboardCardModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.card_messages

    override fun bind(holder: Holder) {
        val context = holder.title.context
        holder.title.text = viewState.config.card.title
        // The spinner shows only while a sync is running; any other status hides it.
        holder.progressBar.isVisible = syncStatus == SyncStatus.RUNNING
        // The count picks the plural form and also fills it, e.g. 4 unread picks the form for 4
        // with 4 in it.
        holder.unreadCount.text = context.resources.getQuantityString(
            R.plurals.dashboard_unread_messages, viewState.unreadCount, viewState.unreadCount
        )
        holder.menu.setOnSingleClickListener { menuClickListener(viewState) }
        holder.startMessage.setOnSingleClickListener { startMessageClickListener() }
        holder.moreMessages.setOnSingleClickListener { showMoreClickListener() }

        // With conversations off they are dropped, even when the view state still holds some.
        val conversations = if (viewState.conversationsEnabled) {
            viewState.conversations.map { conversation ->
                Item(context.getString(R.string.conversation), conversation.unreadCount > 0, Long.MAX_VALUE) {
                    conversationClickListener(conversation.conversationId)
                }
            }
        } else {
            emptyList()
        }
        val alerts = viewState.alerts.map { alert ->
            Item(alert.name, !alert.read, alert.date) { alertClickListener(AlertId(alert.id)) }
        }
        val messages = viewState.messages.map { message ->
            Item(message.title, !message.read, message.date) { messageClickListener(MessageId(message.id)) }
        }
        // Example: on a small card with two conversations, alerts dated 10 and 30 and a message
        // dated 20, the rows are both conversations and then the alert dated 30; the rest are cut.
        // sortedByDescending keeps equal dates in list order, so conversations keep their own
        // order and, on a tie, alerts come before messages.
        val items = (conversations + alerts + messages)
            .sortedByDescending { it.date }
            .take(if (viewState.config.size == DashboardCardSize.LARGE) 5 else 3)

        // The holder is reused, so the rows from its last bind are removed first; without this
        // they would pile up.
        holder.items.removeAllViews()
        // With no items only the empty view shows; with any items the more link shows instead.
        holder.emptyView.isVisible = items.isEmpty()
        holder.moreMessages.isVisible = items.isNotEmpty()
        items.forEach { item ->
            val row = LayoutInflater.from(context).inflate(R.layout.row_dashboard_message, holder.items, false) as TextView
            row.text = item.title
            row.setTypeface(null, if (item.unread) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            row.setOnSingleClickListener { item.click() }
            holder.items.addView(row)
        }
    }

    /** One line of the card; conversations have no date of their own and stay on top. */
    private class Item(val title: String, val unread: Boolean, val date: Long, val click: () -> Unit)

    class Holder : RecyclerHolder() {
        lateinit var title: TextView
        lateinit var progressBar: View
        lateinit var unreadCount: TextView
        lateinit var menu: ImageButton
        lateinit var startMessage: TextView
        lateinit var moreMessages: TextView
        lateinit var emptyView: TextView
        lateinit var items: LinearLayout

        override fun bindView(itemView: View) {
            title = itemView.findViewById(R.id.messages_card_title)
            progressBar = itemView.findViewById(R.id.messages_card_progress)
            unreadCount = itemView.findViewById(R.id.messages_card_unread_count)
            menu = itemView.findViewById(R.id.messages_card_menu)
            startMessage = itemView.findViewById(R.id.messages_card_start_message)
            moreMessages = itemView.findViewById(R.id.messages_card_more)
            emptyView = itemView.findViewById(R.id.messages_card_empty)
            items = itemView.findViewById(R.id.messages_card_items)
        }
    }
}
