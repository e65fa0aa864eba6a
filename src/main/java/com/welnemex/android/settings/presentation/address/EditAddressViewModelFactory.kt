/*
 * Holds the dependencies EditAddressViewModel needs and passes them to it from create, which
 * returns a ViewModelProvider.Factory built with viewModelFactory. The same use case instances go
 * to every model this factory builds.
 */
package com.welnemex.android.settings.presentation.address

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase

class EditAddressViewModelFactory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val enqueueMessageUseCase: EnqueueMessageUseCase,
    private val updateUserAddressUseCase: UpdateUserAddressUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        // Arguments are positional, so their order must follow the EditAddressViewModel
        // constructor.
        EditAddressViewModel(
            observePrimaryInstitutionUseCase,
            requireCurrentUserUseCase,
            createNewConversationUseCase,
            enqueueMessageUseCase,
            updateUserAddressUseCase,
            dispatchers,
        )
    }
}
