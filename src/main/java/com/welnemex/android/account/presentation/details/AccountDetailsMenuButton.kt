/*
 * Describes the account details menu buttons as a closed set: an institution link whose icon comes
 * from the caller, or an in-app action whose icon and text are derived from its Type. A recycler
 * model reads these fields to draw each button and passes the instance back on click.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink

sealed class AccountDetailsMenuButton {

    data class InstitutionLinkButton(
        val link: InstitutionLink,
        val type: Type,
        val icon: Int,
    ) : AccountDetailsMenuButton() {
        enum class Type { INSTITUTION_LINK, ACCOUNT_INSTITUTION_LINK }
    }

    data class InAppButton(val type: Type) : AccountDetailsMenuButton() {
        /**
         * Both when expressions are exhaustive over the sealed Type, so a new Type subclass will
         * not compile until it gets an icon and a text here; ManageAlerts and
         * ManageAlertsAndProtections share the same icon and string.
         */
        val icon = when (type) {
            Type.Transaction -> R.drawable.icon_transactions
            Type.Settings -> R.drawable.icon_settings
            Type.Transfer -> R.drawable.icon_transfer
            Type.Zelle -> R.drawable.icon_circle_dollar
            Type.Deposit -> R.drawable.icon_deposit
            Type.ManageCards -> R.drawable.icon_credit_card
            Type.ManageAlerts -> R.drawable.icon_warning
            Type.ManageAlertsAndProtections -> R.drawable.icon_warning
            is Type.Documents -> R.drawable.icon_file
            Type.Rewards -> R.drawable.icon_star_empty
            Type.AskUsAboutThisAccount -> R.drawable.icon_help
        }
        val text = when (type) {
            Type.Transaction -> StringProvider.stringProviderForResource(R.string.transactions)
            Type.Settings -> StringProvider.stringProviderForResource(R.string.settings)
            Type.Transfer -> StringProvider.stringProviderForResource(R.string.transfer)
            Type.Zelle -> StringProvider.stringProviderForResource(R.string.send_money_with_zelle)
            Type.Deposit -> StringProvider.stringProviderForResource(R.string.deposit_check)
            Type.ManageCards -> StringProvider.stringProviderForResource(R.string.card_management)
            Type.ManageAlerts -> StringProvider.stringProviderForResource(R.string.alert_preferences)
            Type.ManageAlertsAndProtections -> StringProvider.stringProviderForResource(R.string.alert_preferences)
            is Type.Documents -> type.text.asStringProvider()
            Type.Rewards -> StringProvider.stringProviderForResource(R.string.rewards)
            Type.AskUsAboutThisAccount -> StringProvider.stringProviderForResource(R.string.ask_us_about_this_account)
        }

        /**
         * Sealed rather than an enum because Documents carries its own text while the other
         * actions stay singletons.
         */
        sealed class Type {
            object Transaction : Type()

            object Settings : Type()

            object Transfer : Type()

            object Zelle : Type()

            object Deposit : Type()

            object ManageCards : Type()

            object ManageAlerts : Type()

            object ManageAlertsAndProtections : Type()

            data class Documents(val text: String) : Type()

            object Rewards : Type()

            object AskUsAboutThisAccount : Type()
        }
    }
}
