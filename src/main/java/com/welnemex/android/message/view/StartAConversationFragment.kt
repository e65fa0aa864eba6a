/*
 * Shows the start-a-conversation screen. It inflates its layout and renders every state the view
 * model emits. The agents empty-state view is shown only while the state carries its data. A
 * button tap goes to the parent fragment through Callbacks, so the parent must implement that
 * interface.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.welnemex.android.message.R
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView

class StartAConversationFragment(private val viewModelFactory: StartAConversationViewModelFactory) : Fragment(), OptionSideEffects {

    /**
     * Implemented by the parent fragment. The click handler below casts the parent to this type.
     */
    interface Callbacks {
        fun onStartAConversationClicked()
    }

    /**
     * Scoped to this fragment. The factory runs on first access of viewModel.
     */
    val viewModel: StartAConversationViewModel by viewModels { viewModelFactory.createViewModel() }

    /**
     * These are set in onViewCreated, and reading them earlier throws.
     */
    lateinit var agentEmptyView: AgentsEmptyStateView
    lateinit var button: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.start_a_conversation_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        agentEmptyView = view.findViewById(R.id.agent_empty_state)
        button = view.findViewById(R.id.start_a_conversation_button)

        button.setOnClickListener {
            // The cast throws if there is no parent fragment or if the parent does not implement
            // Callbacks.
            val parentController = parentFragment as Callbacks
            parentController.onStartAConversationClicked()
        }

        // Uses viewLifecycleOwner so the observer stops when the view is destroyed, even if the
        // fragment instance lives on.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
    }

    private fun render(state: StartAConversationViewState) {
        // Animates the visibility change below. The view exists here because render is only called
        // by the view-lifecycle observer.
        TransitionManager.beginDelayedTransition(view as ViewGroup)

        agentEmptyView.isVisible = state.agentsEmptyStateViewState != null

        state.agentsEmptyStateViewState?.let { agentsEmptyStateViewState ->
            agentEmptyView.render(agentsEmptyStateViewState)
        }
    }
}
