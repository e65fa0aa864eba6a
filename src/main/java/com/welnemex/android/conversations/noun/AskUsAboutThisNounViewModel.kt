/*
 * Backs a screen where the user chooses how to ask about one transaction, account or payment:
 * start a new conversation, add it to an existing one, or call the institution. On creation it
 * starts three independent loads (institution phone number, the noun's details, the conversation
 * list), each filling one Option field of a single view state that begins at the METHOD step with
 * all three empty. Click handlers read those fields and act only once the field they need is Some.
 * Outcomes leave through one-shot events that the screen observes to close, open a conversation or
 * dial.
 */
package com.welnemex.android.conversations.noun

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import arrow.core.Some
import arrow.core.computations.nullable
import arrow.core.computations.option
import arrow.core.none
import arrow.core.toOption

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.noun.model.NounInfo

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AskUsAboutThisNounViewModel(
    private val localNounId: LocalNounId,
    private val getConversationsUseCase: GetConversationsUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val getTransactionUseCase: GetTransactionUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    private val getPayeeUseCase: GetPayeeUseCase,
    private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
    private val dispatchers: DispatcherProvider,
    private val application: Application,
) : ViewModel() {
    /**
     * Fired on cancel and also when the noun's details cannot be loaded.
     */
    val exit = SingleLiveEvent<Unit>()
    val exitAndNavigateToConversation = SingleLiveEvent<ConversationId>()
    /**
     * Carries the phone number string for the screen to dial.
     */
    val exitAndCallInstitution = SingleLiveEvent<String>()

    /**
     * The noun info, conversations and phone number start as none(); every handler that binds one
     * of them does nothing until its load has filled it.
     */
    val viewState = NonNullMutableLiveData(
        AskUsAboutThisNounViewState(
            localNounId,
            AskUsAboutThisNounViewState.Step.METHOD,
            none(),
            none(),
            none()
        )
    )

    init {
        loadInstitutionPhoneNumber()
        loadNoun()
        observeConversations()
    }

    private fun observeConversations() {
        // Each emitted list replaces the stored conversations as a whole, so the selection step
        // shows the latest list.
        getConversationsUseCase.execute { conversations: List<Conversation> ->
            viewState.update { state ->
                state.copy(conversations = Some(conversations))
            }
        }
    }

    private fun loadNoun() {
        // Picks the loader by the kind of id; the smart cast hands each loader its typed value.
        when (localNounId) {
            is LocalNounId.TransactionId -> loadTransactionNounInfo(localNounId.value)
            is LocalNounId.AccountId -> loadAccountNounInfo(localNounId.value)
            is LocalNounId.PaymentId -> loadPaymentNounInfo(localNounId.value)
        }
    }

    // Shows the loaded noun, or leaves the screen when it could not be loaded.
    private fun updateViewState(nounInfo: NounInfo?) {
        if (nounInfo != null) {
            viewState.update { state -> state.copy(nounInfo = Some(nounInfo)) }
        } else {
            exit.call()
        }
    }

    private fun loadInstitutionPhoneNumber() {
        viewModelScope.launch {
            val institutionPhoneNumber = withContext(dispatchers.io) {
                // Any exception from requiring the primary institution becomes null, which turns
                // into none() below, so the call action stays inert rather than crashing the
                // screen.
                runCatching {
                    requirePrimaryInstitutionUseCase.run().phoneNumber
                }.getOrNull()
            }
            viewState.update { state -> state.copy(institutionPhoneNumber = institutionPhoneNumber.toOption()) }
        }
    }

    private fun loadAccountNounInfo(accountId: AccountId) {
        viewModelScope.launch {
            updateViewState(withContext(dispatchers.io) {
                // Inside nullable, bind() on a null lookup result stops the block with null, and
                // updateViewState then exits the screen.
                nullable {
                    val account = getAccountUseCase.run(accountId).bind()
                    account.toNounInfo(application)
                }
            }
            )
        }
    }

    private fun loadTransactionNounInfo(transactionId: TransactionId) {
        viewModelScope.launch {
            updateViewState(withContext(dispatchers.io) {
                nullable {
                    // A transaction's noun info also needs its account, so a missing transaction
                    // or a missing account both end in exit.
                    val transaction = getTransactionUseCase.run(transactionId).bind()
                    val account = getAccountUseCase.run(transaction.accountId).bind()
                    NounInfoCreator.toNounInfo(transaction, account)
                }
            })
        }
    }

    private fun loadPaymentNounInfo(paymentId: PaymentId) {
        viewModelScope.launch {
            updateViewState(withContext(dispatchers.io) {
                nullable {
                    val partialPayment = getPartialPaymentUseCase.run(paymentId).bind()
                    val payee = getPayeeUseCase.run(partialPayment.payeeId).bind()
                    // The configuration is used as returned; only the partial payment, the payee
                    // and the conversion result itself are bound for null.
                    val config = getDateModelPaymentsConfigurationUseCase()
                    NounInfoCreator.toNounInfo(
                        partialPayment,
                        payee,
                        config
                    ).bind()
                }
            }
            )
        }
    }

    /**
     * Only switches the step; attaching happens later in onConversationClicked.
     */
    fun onAddToExistingConversationClicked() {
        viewState.update { state ->
            state.copy(step = AskUsAboutThisNounViewState.Step.SELECT_A_CONVERSATION)
        }
    }

    fun onStartANewConversationClicked() {
        // If the noun info is still none, bind() ends the block and no conversation is created.
        // Attaching is nested in the creation callback so it uses the new id, and navigation waits
        // until the attach callback runs.
        option.eager {
            val nounInfo = viewState.value.nounInfo.bind()
            createNewConversationUseCase.execute { conversationId ->
                addAttachableUseCase.execute(
                    AddAttachableUseCase.Params(conversationId, listOf(nounInfo.asAttachable()))
                ) {
                    exitAndNavigateToConversation.value = conversationId
                }
            }
        }
    }

    fun onCallInstitutionClicked() {
        option.eager {
            // With no phone number loaded, the click is ignored.
            val phoneNumber = viewState.value.institutionPhoneNumber.bind()
            exitAndCallInstitution.value = phoneNumber
        }
    }

    fun onConversationClicked(conversationId: ConversationId) {
        option.eager {
            // Attaches the noun to the chosen conversation, then navigates to it only after the
            // attach callback runs.
            val attachable = viewState.value.nounInfo.bind().asAttachable()
            addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, listOf(attachable))) {
                exitAndNavigateToConversation.value = conversationId
            }
        }
    }

    fun onCancelClicked() {
        exit.call()
    }

    /**
     * Clears the three use cases started with execute; the load coroutines end with
     * viewModelScope, which is cancelled on clear.
     */
    override fun onCleared() {
        super.onCleared()
        getConversationsUseCase.clear()
        addAttachableUseCase.clear()
        createNewConversationUseCase.clear()
    }
}
