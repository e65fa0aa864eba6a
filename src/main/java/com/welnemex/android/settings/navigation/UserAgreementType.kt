/*
 * A Parcelable choice of which user agreement to open, so it can be passed in a Bundle; two of the
 * cases carry a title or a policy URL.
 */
package com.welnemex.android.settings.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UserAgreementType : Parcelable {

    @Parcelize
    object Eula : UserAgreementType()

    @Parcelize
    data class DocumentDisclosure(val title: String) : UserAgreementType()

    @Parcelize
    data class PrivacyPolicy(val privacyPolicyUrl: String) : UserAgreementType()
}
