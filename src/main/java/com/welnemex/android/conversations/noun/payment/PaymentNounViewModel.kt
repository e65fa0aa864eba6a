/*
 * Keeps a view state of the available payments and of which ones are attached to a conversation's
 * draft, fed from two sources: the payment noun flow fills the list and ends loading, and the
 * conversation's attachables give the selected ids. A click turns the payment into a noun
 * attachable and removes or adds it according to the current selected set. The click itself never
 * edits the view state; selection changes only when the attachables callback reports new values.
 */
package com.welnemex.android.conversations.noun.payment

import android.app.Application
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Lists the payments a conversation can ask about; a click attaches a payment to the draft, or
 * takes it off when it is attached already.
 */
class PaymentNounViewModel(
    private val application: Application,
    private val conversationId: ConversationId,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observeDisplayPaymentNounsUseCase: ObserveDisplayPaymentNounsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts loading with nothing selected; isLoading becomes false on the first emission of the
     * payment flow.
     */
    val viewState = NonNullMutableLiveData(
        PaymentNounViewState(
            isLoading = true,
            selectedPayments = emptySet(),
            payments = emptyList(),
        )
    )

    init {
        observeAttachedPayments()
        observeDisplayPaymentNounsUseCase.observe().observeWithViewModel(this, dispatchers) { payments ->
            viewState.update { it.copy(isLoading = false, payments = payments) }
        }
    }

    fun onPaymentClicked(payment: DisplayPaymentNoun) {
        val attachable = NounInfoCreator.toNounInfo(payment).asAttachable()
        // Whether to remove or add depends on the selected set, which mirrors the attachables most
        // recently reported.
        if (viewState.value.selectedPayments.contains(payment.partialPayment.id)) {
            removeAttachableUseCase.execute(RemoveAttachableUseCase.Params(conversationId, attachable.attachableId))
        } else {
            addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, listOf(attachable)))
        }
    }

    private fun observeAttachedPayments() {
        getAttachablesUseCase.execute(conversationId) { attachables ->
            viewState.update { state ->
                state.copy(
                    selectedPayments = attachables
                        .mapNotNull { attachable ->
                            attachable.fold(
                                { if (it.source == NounInfoCreator.SOURCE && it.type == NounInfoCreator.TYPE_PAYMENT) PaymentId(it.referenceId) else null },
                                { null },
                            )
                        }
                        .toSet()
                )
            }
        }
    }

    /**
     * Releases the three use cases used here; the payment flow is not cleared here because it is
     * tied to the view model through observeWithViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        getAttachablesUseCase.clear()
        addAttachableUseCase.clear()
        removeAttachableUseCase.clear()
    }
}
