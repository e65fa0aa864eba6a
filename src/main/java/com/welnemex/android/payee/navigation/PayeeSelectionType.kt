package com.welnemex.android.payee.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of payee being added: a company, or a person paid by text message, email, check or
 * direct deposit.
 */
sealed class PayeeSelectionType : Parcelable {
    @Parcelize
    object Company : PayeeSelectionType()

    sealed class Person : PayeeSelectionType() {
        @Parcelize
        object P2PSMS : Person()

        @Parcelize
        object P2PEmail : Person()

        @Parcelize
        object PersonCheck : Person()

        @Parcelize
        object PersonElectronic : Person()
    }
}
