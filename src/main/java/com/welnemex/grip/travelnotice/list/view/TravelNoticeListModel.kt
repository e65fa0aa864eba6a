/*
 * Renders one travel notice as a list row showing its destination, date range, card, account,
 * optional card status, an international-block disclaimer, an edit button and an inline
 * creation-failure area with retry. TravelNoticeHolder looks up its views once in bindView. bind
 * then fills them from the immutable notice and flags, and passes the notice's card id to
 * whichever callback a tap triggers. Each bind sets the visibility of every conditional view and
 * replaces every click listener, so a recycled holder keeps nothing from the row it showed before.
 */
package com.welnemex.grip.travelnotice.list.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setTextWithColoredSubtext
import com.welnemex.android.common.ui.widget.ProgressBar
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewState
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewStatus

/**
 * Because this is a data class, equals and hashCode cover all six properties, including the three
 * callback lambdas.
 */
data class TravelNoticeListModel(
    val notice: TravelNoticeViewState,
    val canShowCardStatus: Boolean,
    val shouldShowInternationalBlock: Boolean,
    val editCallback: (cardId: CardId) -> Unit,
    val retryCallback: (cardId: CardId) -> Unit,
    val internationalBlockCallback: (cardId: CardId) -> Unit,
) : RecyclerModel<TravelNoticeListModel.TravelNoticeHolder>() {

    override fun createNewHolder(): TravelNoticeHolder = TravelNoticeHolder()

    /**
     * super.bind runs first. After it, every lateinit view in the holder must already be assigned,
     * because reading one before bindView throws UninitializedPropertyAccessException.
     */
    override fun bind(holder: TravelNoticeHolder) {
        super.bind(holder)
        with(holder) {
            destinationText.text = notice.destination

            // The formatted range comes from the raw start and end dates. The accessibility text
            // below passes those raw dates instead of this formatted string.
            dateRangeText.text = DateFormatUtil.getRangeDateFormat(notice.startDate, notice.endDate)

            cardTitle.text = CardManagementUtil.getFormattedCardNameAndNumber(notice.card)

            // The account name comes from a provider that needs a Context, so it is resolved here
            // against the row's own context.
            accountName.text = notice.accountNameProvider.provideString(itemView.context)

            // The listener reads notice from this model, so rebinding a recycled holder replaces
            // it with one that targets the new notice's card.
            editButton.setOnClickListener {
                editCallback(notice.card.id)
            }
            editButton.isVisible = notice.isEditable

            val resources = internationalBlock.resources
            // Only the link part of the disclaimer gets the theme's link color, yet the click
            // listener below sits on the whole TextView.
            internationalBlock.setTextWithColoredSubtext(
                resources.getString(R.string.travel_notices_blocked_internationally_disclaimer),
                resources.getString(R.string.travel_notices_blocked_internationally_disclaimer_link),
                R.attr.link_button_text_color,
            )
            internationalBlock.isVisible = shouldShowInternationalBlock
            internationalBlock.setOnClickListener {
                internationalBlockCallback(notice.card.id)
            }

            bindStatus(holder)

            bindInlineError(holder)

            bindNoticeContentDescription(holder)
        }
    }

    /**
     * The status shows only when the card has display data and canShowCardStatus is true. If
     * display is null, the container is GONE whatever the flag says.
     */
    private fun bindStatus(card: TravelNoticeHolder) {
        val display = notice.card.display

        if (display != null && canShowCardStatus) {
            card.cardStatusContainer.visibility = View.VISIBLE
            card.cardStatus.text = display.displayFriendlyStatus
            card.cardStatus.setTextColor(
                card.itemView.context.getColorIntFromAttr(CardManagementUtil.getCardRowStatusColor(display.cardState)),
            )
        } else {
            card.cardStatusContainer.visibility = View.GONE
        }
    }

    private fun bindInlineError(card: TravelNoticeHolder) {
        // NORMAL hides all three views. FAILED_CREATION shows the message and retry.
        // RETRYING_CREATION shows the message and loader but hides retry. In the NORMAL and
        // RETRYING_CREATION branches the empty listener drops any retry callback left over from an
        // earlier bind.
        when (notice.status) {
            TravelNoticeViewStatus.NORMAL -> {
                card.failureMessage.visibility = View.GONE
                card.retryButton.visibility = View.GONE
                card.progressLoader.visibility = View.GONE
                card.retryButton.setOnClickListener { }
            }
            TravelNoticeViewStatus.FAILED_CREATION -> {
                card.failureMessage.setText(R.string.travel_notices_failed_creation_inline_text)
                card.failureMessage.visibility = View.VISIBLE
                card.progressLoader.visibility = View.GONE
                card.retryButton.visibility = View.VISIBLE
                card.retryButton.setOnClickListener {
                    retryCallback(notice.card.id)
                }
            }
            TravelNoticeViewStatus.RETRYING_CREATION -> {
                card.failureMessage.setText(R.string.travel_notices_failed_creation_inline_text)
                card.failureMessage.visibility = View.VISIBLE
                card.progressLoader.visibility = View.VISIBLE
                card.retryButton.visibility = View.GONE
                card.retryButton.setOnClickListener { }
            }
        }
    }

    private fun bindNoticeContentDescription(card: TravelNoticeHolder) {
        // This test is stricter than the one in bindStatus because it also needs
        // displayFriendlyStatus to be non-null. A card with display data but a null friendly
        // status shows the status container yet gets the description without status.
        card.itemView.contentDescription = if (canShowCardStatus && notice.card.display?.displayFriendlyStatus != null) {
            bindNoticeContentDescriptionWithStatus(card)
        } else {
            bindNoticeContentDescriptionWithoutStatus(card)
        }
        // The retry button's description is set on every bind, even while the button is hidden.
        card.retryButton.contentDescription = card.itemView.resources.getString(R.string.travel_notices_list_retry_creation_content_description)
    }

    /**
     * Only FAILED_CREATION selects the error wording. RETRYING_CREATION reads like a normal
     * notice. The arguments must match, in order, the placeholders of both strings: destination,
     * start, end, card, account.
     */
    private fun bindNoticeContentDescriptionWithoutStatus(card: TravelNoticeHolder): String {
        return card.itemView.resources.getString(
            if (notice.status == TravelNoticeViewStatus.FAILED_CREATION) {
                R.string.travel_notices_list_item_content_description_error
            } else {
                R.string.travel_notices_list_item_content_description
            },
            notice.destination,
            notice.startDate,
            notice.endDate,
            CardManagementUtil.getFormattedCardNameAndNumber(notice.card),
            notice.accountNameProvider.provideString(card.itemView.context),
        )
    }

    /**
     * The friendly status sits between the card and the account name, so both with-status strings
     * need their placeholders in that order.
     */
    private fun bindNoticeContentDescriptionWithStatus(card: TravelNoticeHolder): String {
        return card.itemView.resources.getString(
            if (notice.status == TravelNoticeViewStatus.FAILED_CREATION) {
                R.string.travel_notices_list_item_content_description_error_with_status
            } else {
                R.string.travel_notices_list_item_content_description_with_status
            },
            notice.destination,
            notice.startDate,
            notice.endDate,
            CardManagementUtil.getFormattedCardNameAndNumber(notice.card),
            notice.card.display?.displayFriendlyStatus,
            notice.accountNameProvider.provideString(card.itemView.context),
        )
    }

    /**
     * Every id that TravelNoticeHolder.bindView looks up must exist in this layout.
     */
    override fun getDefaultLayout() = R.layout.row_travel_notice

    class TravelNoticeHolder : RecyclerHolder() {

        lateinit var itemView: View

        lateinit var destinationText: TextView
        lateinit var dateRangeText: TextView
        lateinit var cardTitle: TextView
        lateinit var accountName: TextView
        lateinit var cardStatusContainer: View
        lateinit var cardStatus: TextView
        lateinit var internationalBlock: TextView
        lateinit var editButton: Button
        lateinit var failureMessage: TextView
        lateinit var retryButton: Button
        lateinit var progressLoader: ProgressBar

        /**
         * Each view reference is looked up once here and kept, so bind never has to search the
         * hierarchy again. The itemView is kept too, for its context and resources and for the
         * row-level content description.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            destinationText = itemView.findViewById(R.id.destinationText)
            dateRangeText = itemView.findViewById(R.id.dateRangeText)
            cardTitle = itemView.findViewById(R.id.cardTitle)
            accountName = itemView.findViewById(R.id.accountName)
            cardStatusContainer = itemView.findViewById(R.id.cardStatusContainer)
            cardStatus = itemView.findViewById(R.id.cardStatus)
            internationalBlock = itemView.findViewById(R.id.internationalBlockDisclaimer)
            editButton = itemView.findViewById(R.id.editButton)
            failureMessage = itemView.findViewById(R.id.failureMessage)
            retryButton = itemView.findViewById(R.id.retryButton)
            progressLoader = itemView.findViewById(R.id.progressLoader)
        }
    }
}
