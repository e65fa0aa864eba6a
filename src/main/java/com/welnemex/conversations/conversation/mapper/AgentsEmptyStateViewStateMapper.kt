/*
 * Turns nullable institution details into the empty-state view state, passing null through and
 * otherwise copying agents, reply message, hours message and business-hours flag by position.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.institution.model.InstitutionDetails

internal fun InstitutionDetails?.toViewState(): AgentsEmptyStateViewState? {
    return this?.let { details ->
        AgentsEmptyStateViewState(
            details.agents, details.replyMessage, details.hoursMessage, details.duringBusinessHours
        )
    }
}
