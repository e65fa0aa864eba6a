package com.welnemex.android.settings.presentation.coreuserprofile

import android.content.Context
import arrow.core.NonEmptyList
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.model.UserVo

/**
 * The core user's profile and what the institution lets them change in it.
 */
data class CoreUserProfileViewState(
    val user: UserVo?,
    val canEditPreferredName: Boolean,
    val changeAddressMethod: ChangeAddressMethod,
    val canEditEmail: Boolean,
    val phoneNumberViewState: PhoneNumberViewState,
    val organizationSummaryViewState: OrganizationSummaryViewState,
    val showPhotoOptionsDialog: Boolean,
) {
    /**
     * The editable phone numbers once loaded, else null.
     */
    val allPhoneNumbers: NonEmptyList<UserPhoneNumber>?
        get() = (phoneNumberViewState as? PhoneNumberViewState.EditablePhoneNumbers)?.numbers
            ?.takeIf { it.isNotEmpty() }?.let { NonEmptyList.fromListUnsafe(it) }
}

/**
 * The footer that points to support for what can't be changed here; null when everything can.
 */
fun CoreUserProfileViewState.helpText(context: Context): String? {
    val everythingEditable = canEditPreferredName && canEditEmail &&
        changeAddressMethod != ChangeAddressMethod.NONE &&
        phoneNumberViewState != PhoneNumberViewState.ReadOnlyPhoneNumber
    return if (everythingEditable) null else context.getString(R.string.profile_help_text)
}
