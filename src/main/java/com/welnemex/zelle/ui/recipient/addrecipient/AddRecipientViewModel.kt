package com.welnemex.zelle.ui.recipient.addrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.SelectedContactStorage
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.extensions.TokenSyntax
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A recipient who isn't among the user's contacts: starts from the contact stored to add (the
 * search term or a device contact), takes the name and the email or mobile number the person
 * completes, and hands it on as the flow's chosen recipient.
 */
internal class AddRecipientViewModel(
    private val dispatchers: DispatcherProvider,
    storage: SelectedContactStorage,
    private val storeSelectedContactUseCase: StoreSelectedContactUseCase,
    private val selectRecipientConfiguration: SelectRecipientConfiguration,
    val navigation: NavigationLiveEvent,
) : ViewModel(), TokenSyntax {

    val contactToAdd: Contact = storage.contactToAdd
        ?: Contact(Token(TokenType.UNKNOWN, ""), "", "", hasMadePayment = false)

    /** The recipient the fields give: a first name and a US mobile number, by its ten digits, or an email; else null. */
    fun recipientOf(firstName: String, lastName: String, token: String): Contact? {
        val value = token.trim()
        val recipientToken = when (value.toTokenType()) {
            TokenType.PHONE -> Token(TokenType.PHONE, value.filter { it.isDigit() }.takeLast(10))
            TokenType.EMAIL -> Token(TokenType.EMAIL, value)
            TokenType.UNKNOWN -> return null
        }
        return contactToAdd.copy(token = recipientToken, firstName = firstName.trim(), lastName = lastName.trim())
            .takeIf { it.firstName.isNotEmpty() }
    }

    fun onContinueClicked(firstName: String, lastName: String, token: String) {
        val recipient = recipientOf(firstName, lastName, token) ?: return
        viewModelScope.launch {
            withContext(dispatchers.io) { storeSelectedContactUseCase.prepareForward(recipient) }
            selectRecipientConfiguration.navigateForward(navigation, recipient)
        }
    }
}
