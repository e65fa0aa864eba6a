package com.welnemex.conversations.institution.model

import com.welnemex.conversations.author.model.Author

/**
 * Who answers the institution's conversations, and when.
 */
data class InstitutionDetails(
    val agents: List<Author>,
    val replyMessage: String?,
    val hoursMessage: String?,
    val duringBusinessHours: Boolean,
)
