package com.welnemex.android.settings.presentation.coreuserprofile

import com.welnemex.android.user.model.UserPhoneNumber

/**
 * The phone numbers of the profile: editable ones come from the server, a read-only one is the
 * user's own number.
 */
sealed class PhoneNumberViewState {
    object CheckingAbility : PhoneNumberViewState()
    object Loading : PhoneNumberViewState()
    object Error : PhoneNumberViewState()
    object ReadOnlyPhoneNumber : PhoneNumberViewState()
    data class EditablePhoneNumbers(val numbers: List<UserPhoneNumber>) : PhoneNumberViewState()
}
