/*
 * Bottom sheet that fills one list with the conversation's joined agents and the institution's
 * details, each supplied by its own use case. Both use cases start in onViewCreated and are
 * cleared in onDestroyView. Each result replaces only its own field of the controller's data, so
 * the two may arrive in either order. The conversation id comes from the arguments set by
 * newInstance. The reveal animation grows from a point asked of the target fragment once the
 * dialog shows.
 */
package com.welnemex.conversations.details

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.conversations.common.fragment.InjectedBottomSheetDialogFragment
import com.welnemex.conversations.common.recycler.viewBindings
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.getInstitutionDetails
import com.example.conversations.R
import com.example.conversations.databinding.FragmentConversationDetailsSheetBinding
import org.kodein.di.generic.instance

/**
 * The sheet that lists the agents who joined the conversation and the institution's details. It
 * opens from the point its target fragment gives.
 */
@Suppress("DEPRECATION")
class ConversationDetailsFragmentDialog : InjectedBottomSheetDialogFragment(), BottomSheetAnimator {

    /**
     * Implemented by the target fragment to give the point the reveal grows from. A target that
     * doesn't implement it gets no reveal, but the sheet still opens.
     */
    interface Callbacks {
        fun getConversationDetailsFocusPoint(): Point
    }

    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase by instance()
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase by instance()
    private val views by viewBindings(FragmentConversationDetailsSheetBinding::bind)
    private val controller = ConversationDetailsController()

    /**
     * The value is lazy, so the arguments are read on first use. It throws if the sheet has no
     * arguments or lacks the id key, as when it is built without newInstance.
     */
    private val conversationId: ConversationId by lazy {
        ConversationId(requireArguments().getString(KEY_CONVERSATION_ID)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_conversation_details_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.agents.layoutManager = LinearLayoutManager(requireContext())
        views.agents.adapter = controller.adapter
        // the reveal starts once the sheet's window shows the view
        requireDialog().setOnShowListener {
            (targetFragment as? Callbacks)?.let { callbacks ->
                animateCircleReveal(view) { callbacks.getConversationDetailsFocusPoint() }
            }
        }
        // Copying the current data keeps whatever the institution callback has already set, and
        // the same holds the other way round.
        getJoinedAgentsUseCase.execute(conversationId) { agents ->
            controller.data = controller.data.copy(joinedAgents = agents)
        }
        observeInstitutionDetailsUseCase.execute { response ->
            controller.data = controller.data.copy(institutionDetails = response.getInstitutionDetails())
        }
    }

    /**
     * Both use cases are cleared here, pairing the execute calls made in onViewCreated, before the
     * view is torn down.
     */
    override fun onDestroyView() {
        getJoinedAgentsUseCase.clear()
        observeInstitutionDetailsUseCase.clear()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CONVERSATION_ID = "ConversationId.value"

        /**
         * The id is stored as its plain string under KEY_CONVERSATION_ID and turned back into a
         * ConversationId by the lazy conversationId.
         */
        fun newInstance(conversationId: ConversationId) = ConversationDetailsFragmentDialog().apply {
            arguments = bundleOf(KEY_CONVERSATION_ID to conversationId.id)
        }
    }
}
