package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.ContactInfo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * The signed-in user's email and phone number, shown beside the email and SMS channels.
 */
class GetCurrentUserContactInfoUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    suspend fun getContactInfo(): ContactInfo =
        requireCurrentUserUseCase.run().let { ContactInfo(email = it.email, phoneNumber = it.phoneNumber) }
}
