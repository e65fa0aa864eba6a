/*
 * Binds the institution's hours and reply messages into one recycler row. Each text view is hidden
 * when its message is null, empty or only whitespace, so the row shows only messages with content.
 */
package com.welnemex.conversations.details

import androidx.core.view.isGone
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.example.conversations.databinding.ItemConversationDetailsInstitutionBinding

/**
 * The institution's hours and reply time; a blank message is hidden.
 */
internal data class InstitutionDetailsModel(
    private val details: InstitutionDetails
) : ViewBindingRecyclerModel<ItemConversationDetailsInstitutionBinding>(ItemConversationDetailsInstitutionBinding::inflate) {
    /**
     * Text is set before the gone check, so a hidden view still holds the blank value.
     */
    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationDetailsInstitutionBinding>) {
        with(holder.views) {
            hoursMessage.text = details.hoursMessage
            hoursMessage.isGone = details.hoursMessage.isNullOrBlank()
            replyMessage.text = details.replyMessage
            replyMessage.isGone = details.replyMessage.isNullOrBlank()
        }
    }
}
