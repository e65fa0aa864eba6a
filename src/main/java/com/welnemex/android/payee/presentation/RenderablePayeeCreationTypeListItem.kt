/*
 * Maps a payee selection type to the string, icon and optional description resources for one row
 * of the payee creation list. The `showSubTypes` flag picks between a general "person" row and a
 * row for one specific person payment method, while company rows look the same either way. All
 * three values are set once, when the object is built. Because they are declared in the class body
 * rather than the constructor, the generated equals and hashCode compare only `type` and
 * `showSubTypes`.
 */
package com.welnemex.android.payee.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.payee.R
import com.welnemex.android.payee.navigation.PayeeSelectionType

internal data class RenderablePayeeCreationTypeListItem(
    val type: PayeeSelectionType,
    val showSubTypes: Boolean = false
) {
    @get:StringRes
    val name = when (type) {
        is PayeeSelectionType.Person -> if (showSubTypes) {
            // The inner when is an exhaustive expression over the four Person values, so a new
            // Person value will not compile until it gets a branch here, in `icon` and in
            // `subText`.
            when (type) {
                PayeeSelectionType.Person.P2PSMS -> R.string.text_message_sms
                PayeeSelectionType.Person.P2PEmail -> R.string.email
                PayeeSelectionType.Person.PersonCheck -> R.string.capital_check
                PayeeSelectionType.Person.PersonElectronic -> R.string.direct_deposit
            }
        } else {
            R.string.person
        }
        PayeeSelectionType.Company -> R.string.company
    }

    @get:DrawableRes
    val icon = when (type) {
        is PayeeSelectionType.Person -> if (showSubTypes) {
            when (type) {
                PayeeSelectionType.Person.P2PSMS -> R.drawable.icon_mobile_24
                PayeeSelectionType.Person.P2PEmail -> R.drawable.icon_mail_24
                PayeeSelectionType.Person.PersonCheck -> R.drawable.icon_check_24
                PayeeSelectionType.Person.PersonElectronic -> R.drawable.icon_deposit_24
            }
        } else {
            R.drawable.icon_circle_user_24
        }
        PayeeSelectionType.Company -> R.drawable.icon_circle_business_24
    }

    /**
     * Null means no description line; for example, P2PEmail with showSubTypes false gets the
     * person name and icon, and this is null.
     */
    @get:StringRes
    val subText = when (type) {
        is PayeeSelectionType.Person -> {
            val yourPayeeText = when (type) {
                PayeeSelectionType.Person.P2PSMS -> R.string.your_payee_will_receive_a_text_message
                PayeeSelectionType.Person.P2PEmail -> R.string.your_payee_will_receive_an_email
                PayeeSelectionType.Person.PersonCheck -> R.string.sent_by_mail_to_payees_address
                PayeeSelectionType.Person.PersonElectronic -> R.string.payments_electronically_deposited_into_account
            }
            // The description text is looked up for every Person value but used only when
            // sub-types are shown.
            if (showSubTypes) yourPayeeText else null
        }
        PayeeSelectionType.Company -> null
    }
}
