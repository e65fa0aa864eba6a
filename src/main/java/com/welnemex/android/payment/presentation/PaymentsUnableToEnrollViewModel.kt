/*
 * Backs the screen shown when bill pay enrollment fails; its title and message string resources
 * come from the navigation arguments. On creation it loads the primary institution on the io
 * dispatcher and stores whether conversations are enabled and the institution's phone number. The
 * actions read that state. A conversation is created and opened only when enabled, a call event
 * fires only when a number is known, and done navigates back. The conversation use case is cleared
 * along with the view model.
 */
package com.welnemex.android.payment.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.PARCELABLE_KEY
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments.EnrollmentProcess.UnableToEnrollError
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tells the user bill pay enrollment didn't go through, and offers the ways the institution can
 * be reached: a new conversation where conversations are enabled, and a call where it has a phone
 * number.
 */
class PaymentsUnableToEnrollViewModel(
    @StringRes title: Int,
    @StringRes message: Int,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    data class ViewState(
        @StringRes val title: Int,
        @StringRes val message: Int,
        val conversationsEnabled: Boolean = false,
        val institutionPhoneNumber: String? = null,
    )

    /**
     * Starts with conversations off and no phone number, so both contact actions do nothing until
     * the institution has loaded.
     */
    val viewState = NonNullMutableLiveData(ViewState(title, message))
    val callInstitution = SingleLiveEvent<String>()
    val navigation = NavigationLiveEvent()

    init {
        viewModelScope.launch {
            val institution = withContext(dispatcherProvider.io) { requirePrimaryInstitutionUseCase.run() }
            // A blank phone number is stored as null, so onCallClicked treats it the same as no
            // number.
            viewState.update {
                copy(
                    conversationsEnabled = institution.abilities.conversationsEnabled,
                    institutionPhoneNumber = institution.phoneNumber?.takeIf(String::isNotBlank),
                )
            }
        }
    }

    fun onStartConversationClicked() {
        if (!viewState.value.conversationsEnabled) return
        // The callback receives the new conversation's id and opens its details.
        createNewConversationUseCase.execute { conversationId ->
            navigation.navigate(
                UnableToEnrollError.toConversationDetails,
                MessageDestinations.ConversationDetails.Args(conversationId.id),
            )
        }
    }

    fun onCallClicked() {
        // The number is sent as a one-time event for the screen to act on.
        viewState.value.institutionPhoneNumber?.let { callInstitution.value = it }
    }

    fun onDoneClicked() {
        navigation.navigateBack()
    }

    override fun onCleared() {
        createNewConversationUseCase.clear()
        super.onCleared()
    }

    class Factory(
        private val createNewConversationUseCase: CreateNewConversationUseCase,
        private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Title and message come from UnableToEnrollError.Args in the saved state; the !!
            // throws if those arguments are missing.
            val args = extras.createSavedStateHandle().get<UnableToEnrollError.Args>(PARCELABLE_KEY)!!
            return PaymentsUnableToEnrollViewModel(
                args.title,
                args.message,
                createNewConversationUseCase,
                requirePrimaryInstitutionUseCase,
                dispatcherProvider,
            ) as T
        }
    }
}
