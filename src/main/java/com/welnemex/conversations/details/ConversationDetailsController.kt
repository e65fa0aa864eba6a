/*
 * Builds the rows of the conversation details sheet from its view state. There is one agent row
 * per joined agent, keyed by the agent's user id, followed by an institution details row when
 * those details are present. Assigning data goes through RebuildProperty, which starts from an
 * empty default view state.
 */
package com.welnemex.conversations.details

import com.welnemex.conversations.common.recycler.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel

class ConversationDetailsController : RecyclerController() {
  var data: ConversationDetailsViewState by RebuildProperty(ConversationDetailsViewState())

  override fun createModels(): List<RecyclerModel<*>> {
    var models: List<RecyclerModel<*>> = data.joinedAgents.map { agent ->
      AgentRecyclerModel(agent).id(agent.userId.id)
    }

    // The institution row is always placed after every agent row, and only when details are not
    // null. Its constant id stays the same across rebuilds.
    data.institutionDetails?.let { details ->
      models += InstitutionDetailsModel(details).id(INSTITUTION_DETAILS_ID)
    }

    return models
  }

  private companion object {
    /**
     * The ID that we use for the institution details model in the data set.
     */
    const val INSTITUTION_DETAILS_ID = "institution_details"
  }
}
