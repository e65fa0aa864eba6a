package com.welnemex.conversations.details

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.institution.model.InstitutionDetails

/**
 * The conversation details sheet: the agents who joined, then the institution's details when known.
 */
data class ConversationDetailsViewState(
    val joinedAgents: List<Author> = emptyList(),
    val institutionDetails: InstitutionDetails? = null,
)
