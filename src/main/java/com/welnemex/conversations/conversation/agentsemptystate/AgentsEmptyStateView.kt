/*
 * A custom view for the agents empty state: a horizontal row of agent avatars plus a title and
 * subtitle. render maps a view state onto the recycler controller and the text views. The list is
 * linked to the controller's adapter in onFinishInflate, which runs only when the view is inflated
 * from XML.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.conversations.common.recycler.viewBindings
import com.example.conversations.databinding.ViewAgentsEmptyStateBinding

class AgentsEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // contexts, views

    private val recyclerController = AgentsEmptyStateRecyclerController()
    private val views: ViewAgentsEmptyStateBinding by viewBindings(
        ViewAgentsEmptyStateBinding::inflate,
        attachToThis = true
    )

    // overridden methods

    override fun onFinishInflate() {
        super.onFinishInflate()

        setupAvatarList()
    }

    // public methods, properties

    fun render(viewState: AgentsEmptyStateViewState) {
        with(views) {
            with(recyclerController) {
                // Each agent is paired with the same business-hours flag, which each avatar model
                // uses to set its opacity.
                urls = viewState.agents.map { viewState.duringBusinessHours to it }
            }
            title.text = viewState.replyMessage
            subtitle.text = viewState.hoursMessage

            // Null or blank messages hide their text views instead of leaving empty space.
            title.isVisible = !viewState.replyMessage.isNullOrBlank()
            subtitle.isVisible = !viewState.hoursMessage.isNullOrBlank()
        }
    }

    // private methods, properties

    private fun setupAvatarList() {
        with(views.agentPhotos) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recyclerController.adapter
        }
    }

}
