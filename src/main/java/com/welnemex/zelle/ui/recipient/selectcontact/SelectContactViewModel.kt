/*
 * Loads the device's contacts once the view model is created and sorts them. It keeps the
 * contacts, search term, loading flag and error dialog in one model state, and every change goes
 * through updateModelState as a copy. A failed load opens an error dialog. Its positive button
 * starts the fetch again and its negative button pops this step. Choosing a contact stores it on
 * the IO dispatcher and only then navigates to add-recipient, passing the same graph id so the
 * next step can find the scoped dependencies.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsResult
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelectContactViewModel(
    private val navigationGraphId: Int,
    private val dispatchers: DispatcherProvider,
    private val getDeviceContactsUseCase: GetDeviceContactsUseCase,
    private val storeSelectedContactUseCase: StoreSelectedContactUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<SelectContactModelState, SelectContactViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    private val contactsTokenValueSelector: (Contact) -> String =
        { it.token.value.lowercase(Locale.getDefault()) }

    /**
     * Sorts by first name, then last name, then token value, each lowercased. For example, "bob
     * Lee" and "Bob Adams" tie on "bob", and "adams" sorts before "lee", so Bob Adams comes first.
     */
    private val contactsComparator: Comparator<Contact> =
        compareBy<Contact>(
            { it.firstName.lowercase(Locale.getDefault()) },
            { it.lastName.lowercase(Locale.getDefault()) },
            contactsTokenValueSelector,
        )

    /**
     * deviceContacts starts as null, meaning not yet loaded. After a fetch it is always a list,
     * which may be empty.
     */
    override val modelState = NonNullMutableLiveData(
        SelectContactModelState(
            isFetchingContacts = false,
            searchTerm = "",
            deviceContacts = null,
            dialog = null,
        )
    )

    init {
        fetchDeviceContacts()
    }

    /*****************
     * DIALOG EVENTS *
     *****************/

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // A click with no dialog in the state is ignored. The dialog is cleared before acting, so
        // a retry starts with no dialog showing.
        val currentDialog = modelState.value.dialog ?: return
        updateModelState { it.copy(dialog = null) }

        when (currentDialog.type) {
            // Buttons other than positive and negative only dismiss the dialog.
            DialogType.GET_CONTACTS_ERROR -> when (type) {
                DialogButton.POSITIVE -> fetchDeviceContacts()
                DialogButton.NEGATIVE -> navigation.navigate(
                    ZelleDestinations.SelectRecipientFlow.SelectContact.pop,
                    EmptyArgs,
                )
                else -> null
            }
            else -> null
        }
    }

    override fun onDialogCancelled(tag: String?) {
        val currentDialog = modelState.value.dialog
        // Cancelling clears the dialog only when one is present and has a type.
        if (currentDialog?.type == null) return
        updateModelState {
            it.copy(dialog = null)
        }
    }

    /**********************
     * VIEW EVENT METHODS *
     **********************/

    fun onSearchTermChanged(term: String) {
        updateModelState {
            it.copy(searchTerm = term)
        }
    }

    fun onSearchClearClicked() {
        updateModelState {
            it.copy(searchTerm = "")
        }
    }

    fun onContactSelected(contact: Contact) {
        // Navigation waits for the store call to finish. If storing throws, the coroutine fails
        // and no navigation happens.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                storeSelectedContactUseCase.storeSelectedContact(contact)
            }

            navigation.navigate(
                ZelleDestinations.SelectRecipientFlow.SelectContact.toAddRecipient,
                ZelleDestinations.SelectRecipientFlow.AddRecipient.Args(navigationGraphId),
            )
        }
    }

    /***************************
     * FETCH DEVICE CONTACTS *
     ***************************/

    private fun fetchDeviceContacts() {
        // The loading flag is set synchronously, before the coroutine starts.
        updateModelState { it.copy(isFetchingContacts = true) }
        viewModelScope.launch {
            // fetch user's system contacts on IO thread
            val result = withContext(dispatchers.io) {
                getDeviceContactsUseCase.fetchDeviceContacts()
            }

            // extract contacts from fetch result (if successful)
            val contacts = (result as? GetDeviceContactsResult.Success)?.contacts
                ?: emptyList()

            // update model state
            updateModelState {
                it.copy(
                    isFetchingContacts = false,
                    deviceContacts = contacts.sortedWith(contactsComparator),
                    dialog = if (result is GetDeviceContactsResult.Success) {
                        null
                    } else {
                        Dialog(DialogType.GET_CONTACTS_ERROR)
                    },
                )
            }
        }
    }
}
