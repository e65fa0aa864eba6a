/*
 * Shows a dialog that lets the user choose how to ask about a transaction, account or payment: add
 * it to an existing conversation, start a new one, call, or cancel. onViewCreated binds the views,
 * sends button clicks and conversation picks to the view model, and calls render for each view
 * state it emits. The exit events from the view model close the dialog, in some cases after
 * dialing a number or navigating to conversation details. The view model is built on first access
 * from the factory, using an id taken from the navigation arguments.
 */
package com.welnemex.android.conversations.noun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.conversations.R
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.transaction.model.TransactionId

internal class AskUsAboutThisNounDialogFragment(
    val factory: () -> AskUsAboutThisNounViewModelFactory,
) : BaseDialogFragment() {

    val args: WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args by parcelableArgs()

    /**
     * The factory runs only when viewModel is first read, and toLocalNounId runs at that point
     * too, so arguments with no id fail there.
     */
    val viewModel: AskUsAboutThisNounViewModel by viewModels {
        factory().create(args.toLocalNounId())
    }

    lateinit var title: TextView

    lateinit var description: TextView

    lateinit var methodContent: View

    lateinit var addToConversationButton: View

    lateinit var startAConversationButton: View

    lateinit var callUsButton: View

    lateinit var methodCancelButton: View

    lateinit var selectAConversationDescription: TextView

    lateinit var selectAConversationContent: View

    lateinit var conversationsList: RecyclerView

    /**
     * The controller is created once per fragment and is reused across view recreations; each
     * tapped conversation goes to the view model.
     */
    private val controller by lazy {
        SelectAConversationRecyclerController { conversation ->
            viewModel.onConversationClicked(conversation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_ask_us_about_this_transaction,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        methodContent = view.findViewById(R.id.method_content)
        addToConversationButton = view.findViewById(R.id.add_to_conversation_button)
        startAConversationButton = view.findViewById(R.id.start_a_conversation_button)
        callUsButton = view.findViewById(R.id.call_us_button)
        methodCancelButton = view.findViewById(R.id.method_cancel_button)
        selectAConversationDescription = view.findViewById(R.id.select_a_conversation_description)
        selectAConversationContent = view.findViewById(R.id.select_a_conversation_content)
        conversationsList = view.findViewById(R.id.conversation_list)
        conversationsList.layoutManager = LinearLayoutManager(requireContext())
        // The list shows whatever conversations render last gave to the controller.
        conversationsList.adapter = controller.adapter
        conversationsList.addItemDecoration(
            DividerDecorator(
                requireContext(),
                itemDividerResource = com.welnemex.android.message.R.drawable.indented_divider_60dps
            )
        )
        // The indicators mark that more rows can be scrolled to above or below.
        ViewCompat.setScrollIndicators(
            conversationsList,
            ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM
        )

        addToConversationButton.setOnClickListener {
            viewModel.onAddToExistingConversationClicked()
        }
        startAConversationButton.setOnClickListener {
            viewModel.onStartANewConversationClicked()
        }
        callUsButton.setOnClickListener {
            viewModel.onCallInstitutionClicked()
        }
        methodCancelButton.setOnClickListener {
            viewModel.onCancelClicked()
        }
        // Each emitted state redraws the whole dialog through render.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.exit.observe(viewLifecycleOwner) {
            dismiss()
        }
        // A null number skips the call, but the dialog is still dismissed.
        viewModel.exitAndCallInstitution.observe(viewLifecycleOwner) {
            if (it != null) {
                callPhoneNumber(requireContext(), it)
            }
            dismiss()
        }
        // A null conversation triggers neither navigation nor dismiss, so the dialog stays open.
        viewModel.exitAndNavigateToConversation.observe(viewLifecycleOwner) {
            if (it != null) {
                findNavController().safeNavigate(
                    WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.toConversationDetails,
                    MessageDestinations.ConversationDetails.Args(it.id),
                )
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller outlives the view, so detaching its adapter keeps it from staying tied to
        // the destroyed list.
        conversationsList.adapter = null
    }

    private fun render(
        viewState: AskUsAboutThisNounViewState
    ) {
        // This animates visibility changes between steps. methodContent is excluded, so it
        // switches without animation.
        TransitionManager.beginDelayedTransition(
            view as ViewGroup,
            AutoTransition().apply {
                excludeTarget(methodContent, true)
            }
        )
        title.text = viewState.title
        description.text = viewState.description
        selectAConversationDescription.text = viewState.selectAConversationDescription

        // INVISIBLE keeps methodContent's space in the layout. For example, isLoading true with
        // step METHOD hides it, and isLoading false with step METHOD shows it.
        methodContent.isInvisible =
            !(!viewState.isLoading &&
                viewState.step == AskUsAboutThisNounViewState.Step.METHOD)

        // The button appears only when conversations holds a non-empty list. It stays hidden both
        // when conversations is empty and when it holds an empty list.
        addToConversationButton.isVisible =
            viewState.conversations.fold(
                ifEmpty = { false },
                ifSome = { it.isNotEmpty() },
            )

        // Unlike methodContent, this section uses GONE, so it takes no space when hidden.
        selectAConversationContent.isVisible =
            !viewState.isLoading &&
                viewState.step == AskUsAboutThisNounViewState.Step.SELECT_A_CONVERSATION

        // The controller always receives a list and gets an empty one when there are no
        // conversations.
        controller.conversations = viewState.conversations.fold(
            ifEmpty = { emptyList() },
            ifSome = { it },
        )
    }

    override fun getTheme() = R.style.AppTheme_Dialog

    /**
     * The ids are checked in order: transaction, then account, then payment, and the first
     * non-null one is used. If all three are null, error throws IllegalStateException.
     */
    private fun WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args.toLocalNounId() =
        when {
            transactionId != null -> LocalNounId_transactionId(TransactionId(transactionId!!))
            accountId != null -> LocalNounId_accountId(AccountId(accountId!!))
            paymentId != null -> LocalNounId_paymentId(PaymentId(paymentId!!))
            else -> error("Unknown Noun type: $this")
        }
}
