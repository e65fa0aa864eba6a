/*
 * Lists the cards a user can still add. setAvailableCards stores the list and requests a rebuild,
 * and createModels then maps each stored card to a row model with its resolved icon and the shared
 * click listener. Each holder looks up its views once in bindView before bind fills them.
 */
package com.welnemex.android.dashboard.presentation.addcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.presentation.pluginframework.getPluginFrameworkIconDrawableResource

/**
 * One row per card that can still be added to the dashboard; a tap hands the card to
 * [cardClickListener].
 */
class AddCardController(
    private val iconResolver: IconResolver,
    private val cardClickListener: (DashboardCard) -> Unit,
) : RecyclerController() {

    /**
     * Starts empty, so a build before the first setAvailableCards shows no rows.
     */
    private var availableCards: List<DashboardCard> = emptyList()

    fun setAvailableCards(cards: List<DashboardCard>) {
        availableCards = cards
        requestModelBuild()
    }

    /**
     * Each model's id is the card's id, which keeps one row per card across rebuilds; the icon is
     * resolved while building, not while binding.
     */
    override fun createModels(): List<RecyclerModel<*>> = availableCards.map { card ->
        AddCardModel(card, iconResolver.getPluginFrameworkIconDrawableResource(card), cardClickListener)
            .id(card.id.id)
    }

    private data class AddCardModel(
        val card: DashboardCard,
        val iconResource: Int,
        val clickListener: (DashboardCard) -> Unit,
    ) : RecyclerModel<AddCardHolder>() {
        override fun createNewHolder() = AddCardHolder()

        override fun getDefaultLayout() = R.layout.row_add_card

        override fun bind(holder: AddCardHolder) {
            holder.title.text = card.title
            holder.description.text = card.description
            // A blank description, empty or whitespace only, hides the line.
            holder.description.isVisible = card.description.isNotBlank()
            // A card whose icon the resolver does not recognise shows no icon.
            holder.icon.isVisible = iconResource != IconResolver.NOT_RECOGNIZED_BY_CLIENT
            // isVisible is read back just after being set, so an image is set only for a
            // recognised icon.
            if (holder.icon.isVisible) holder.icon.setImageResource(iconResource)
            holder.itemView.setOnClickListener { clickListener(card) }
        }
    }

    private class AddCardHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var icon: ImageView
        lateinit var title: TextView
        lateinit var description: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            icon = itemView.findViewById(R.id.add_card_icon)
            title = itemView.findViewById(R.id.add_card_title)
            description = itemView.findViewById(R.id.add_card_description)
        }
    }
}
