/*
 * Builds the models for the agents empty-state list. It makes one AgentPhotoRecyclerViewModel per
 * (during business hours, agent) pair in urls, or a single no-agents icon model when urls is
 * empty.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.recycler.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.common.recycler.SingleViewEpoxyModel
import com.example.conversations.R
import kotlin.Pair

class AgentsEmptyStateRecyclerController : RecyclerController() {

    // public methods, properties

    override fun createModels(): List<RecyclerModel<*>> {
        if (urls.isEmpty()) {
            return listOf(
                SingleViewEpoxyModel(R.layout.view_no_agents_icon).id(EMPTY_ID)
            )
        }

        return urls.mapIndexed { index, pair ->
            AgentPhotoRecyclerViewModel(pair.first, pair.second).apply {
                // Ids are "URL_ID" plus the position, giving URL_ID0, URL_ID1 and so on. They are
                // unique within the list but follow position, not the agent.
                id(URL_ID + index)
            }
        }
    }

    var urls: List<Pair<Boolean, Author>> by RebuildProperty(emptyList())

    companion object {
        private const val URL_ID = "URL_ID"
        private const val EMPTY_ID = "EMPTY"
    }

}
