package com.welnemex.android.settings.presentation.address

import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.user.model.Address

/**
 * Internal view state for the sub-page.
 *
 * @param[submitting] Request is in progress.
 * @param[errorDialog] The type of error dialog to display, if any.
 * @param[changeAddressMethod] The method by which the customer needs to request an address change.
 * @param[addressChangeRequestText] A static generic description of the ways the customer can go
 * about requesting an address change.
 * @param[conversationsEnabled] If highRisk is true and false conversations is disabled. Then we
 * need to tell the users if they want to change their address they need to contact us (old way).
 * @param[originalAddress] The customer's current address.
 * @param[streetAddressLineOne] The new street address line one.
 * @param[streetAddressLineTwo] The new street address line two.
 * @param[city] The new city.
 * @param[state] The new state, usually a two-letter code.
 * @param[zip] The new zip code.
 * @param[note] Optional note for the Conversations option.
 * @param[stateCodeList] For the search feature.
 * @param[stateCodeListFiltered] For the search feature.
 * @param[isSearching] For the search feature.
 */
data class EditAddressViewState(
    val submitting: Boolean,
    val errorDialog: EditAddressDialogState?,
    val changeAddressMethod: ChangeAddressMethod?,
    val addressChangeRequestText: String?,
    val conversationsEnabled: Boolean,
    val originalAddress: Address?,
    val streetAddressLineOne: String,
    val streetAddressLineTwo: String,
    val city: String,
    val state: String,
    val zip: String,
    val note: String,
    val stateCodeList: List<String>,
    val stateCodeListFiltered: List<String>,
    val isSearching: Boolean,
)
