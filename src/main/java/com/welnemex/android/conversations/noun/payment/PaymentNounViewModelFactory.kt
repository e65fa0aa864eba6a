/*
 * Builds the payment picker's view model for one conversation: the application, attachable use
 * cases, payment-noun source and dispatchers are injected once, and create adds only the
 * conversation id. The block given to viewModelFactory constructs a PaymentNounViewModel from
 * those held dependencies and that id.
 */
package com.welnemex.android.conversations.noun.payment

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Holds the dependencies shared by every payment picker; only the conversation id differs.
 */
class PaymentNounViewModelFactory(
    private val application: Application,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observeDisplayPaymentNounsUseCase: ObserveDisplayPaymentNounsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call captures its own conversationId in the block, so factories made for different
     * conversations share the same use case instances but build view models bound to different
     * conversations.
     */
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        // Arguments follow PaymentNounViewModel's constructor order, with the conversation id
        // second, after the application.
        PaymentNounViewModel(
            application,
            conversationId,
            getAttachablesUseCase,
            addAttachableUseCase,
            removeAttachableUseCase,
            observeDisplayPaymentNounsUseCase,
            dispatchers,
        )
    }
}
