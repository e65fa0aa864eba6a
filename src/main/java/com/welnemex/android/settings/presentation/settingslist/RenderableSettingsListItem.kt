/*
 * Turns each settings list entry into the values a list row needs: Row derives a display name, an
 * icon, a divider flag and an optional caption from its SettingsListItemType, while Header carries
 * only a title. Every derived value is computed once, when a Row is constructed, from its item
 * type and, for institution rows, the configured base URL. Names and captions are StringProvider
 * values, so they are turned into text wherever they are consumed.
 */
package com.welnemex.android.settings.presentation.settingslist

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.settings.R

/**
 * Being sealed, Row and Header are the only renderable kinds, so a when over
 * RenderableSettingsListItem can be exhaustive without an else branch.
 */
sealed class RenderableSettingsListItem {

    /**
     * Only settingsListItemType is a constructor property, so the generated equals, hashCode and
     * copy look at that alone and ignore the body properties. The first three when expressions
     * below are used as values with no else branch, so a new SettingsListItemType will not compile
     * until each of them has a case for it.
     */
    data class Row(val settingsListItemType: SettingsListItemType) : RenderableSettingsListItem() {

        /** The display name of the row */
        val name = when (settingsListItemType) {
            is SettingsListItemType.AddAccount -> asStringProvider(R.string.add_account)
            SettingsListItemType.DeveloperOptions -> asStringProvider(R.string.developer_options)
            // Branches without is compare the type as a value by equality, while is branches match
            // types carrying data; InstitutionRow, PowerNoticeSettings, PowerChangeAddress and
            // TextBanking take their label from that data instead of a string resource.
            SettingsListItemType.ExternalTransferAccounts -> asStringProvider(R.string.external_accounts)
            is SettingsListItemType.InstitutionRow -> settingsListItemType.institution.name.asStringProvider()
            SettingsListItemType.UserAlerts -> asStringProvider(R.string.user_alerts)
            SettingsListItemType.Notifications -> asStringProvider(R.string.notifications)
            is SettingsListItemType.PowerNoticeSettings -> settingsListItemType.link.title.asStringProvider()
            is SettingsListItemType.PowerChangeAddress -> settingsListItemType.link.title.asStringProvider()
            SettingsListItemType.Security -> asStringProvider(R.string.security_settings)
            is SettingsListItemType.RemoveProfile -> asStringProvider(R.string.remove_profile)
            SettingsListItemType.SendFeedback -> asStringProvider(R.string.send_feedback)
            is SettingsListItemType.UserAgreements -> {
                // True picks the plural label and false the singular one; the icon and divider are
                // the same either way.
                if (settingsListItemType.hasMultipleAgreements) {
                    asStringProvider(R.string.user_agreements)
                } else {
                    asStringProvider(R.string.user_agreement)
                }
            }
            is SettingsListItemType.TextBanking -> settingsListItemType.link.title.asStringProvider()
            SettingsListItemType.TravelNotices -> asStringProvider(R.string.travel_notices)
            SettingsListItemType.UserManagement -> asStringProvider(R.string.manage_users)
            SettingsListItemType.UserProfile -> asStringProvider(R.string.user_profile)
            SettingsListItemType.VersionInfo -> asStringProvider(R.string.version_info)
            is SettingsListItemType.ToggleableItem.DarkMode -> asStringProvider(R.string.dark_mode)
        }

        /** The row's icon: a drawable resource, or the institution's icon URL */
        val imageResOrInstitutionUrl = when (settingsListItemType) {
            is SettingsListItemType.InstitutionRow -> getImageUrl(settingsListItemType.institution.id).right()
            // Left holds a drawable resource id and Right the icon URL, so consumers must handle
            // both sides; only InstitutionRow yields Right. The URL is built and stored when the
            // Row is created, so a later change to the base URL does not reach an existing Row.
            SettingsListItemType.TravelNotices -> R.drawable.icon_airplane_24.left()
            SettingsListItemType.DeveloperOptions -> R.drawable.icon_mobile_24.left()
            SettingsListItemType.ExternalTransferAccounts -> R.drawable.icon_transfer_24.left()
            is SettingsListItemType.AddAccount -> R.drawable.icon_plus_24.left()
            // Notifications shares icon_warning_24 with UserProfile, and SendFeedback shares
            // icon_mail_24 with PowerChangeAddress, so an icon does not identify a row.
            SettingsListItemType.Notifications -> R.drawable.icon_warning_24.left()
            SettingsListItemType.SendFeedback -> R.drawable.icon_mail_24.left()
            is SettingsListItemType.PowerChangeAddress -> R.drawable.icon_mail_24.left()
            SettingsListItemType.Security -> R.drawable.icon_lock_24.left()
            is SettingsListItemType.TextBanking -> R.drawable.icon_sms_24.left()
            is SettingsListItemType.UserAgreements -> R.drawable.icon_document_24.left()
            SettingsListItemType.UserAlerts -> R.drawable.icon_notifications_24.left()
            SettingsListItemType.UserManagement -> R.drawable.icon_people_24.left()
            SettingsListItemType.UserProfile -> R.drawable.icon_warning_24.left()
            is SettingsListItemType.PowerNoticeSettings -> R.drawable.icon_form_24.left()
            SettingsListItemType.VersionInfo -> R.drawable.icon_information_24.left()
            is SettingsListItemType.RemoveProfile -> R.drawable.icon_logout_24.left()
            is SettingsListItemType.ToggleableItem.DarkMode -> R.drawable.icon_contrast_24.left()
        }

        /** Determines whether the row should show a divider */
        val shouldShowDivider = when (settingsListItemType) {
            is SettingsListItemType.AddAccount -> false
            SettingsListItemType.DeveloperOptions -> false
            SettingsListItemType.ExternalTransferAccounts -> false
            is SettingsListItemType.InstitutionRow -> false
            // Eight types return true: UserAlerts, Notifications, PowerNoticeSettings,
            // PowerChangeAddress, Security, TravelNotices, UserManagement and UserProfile; every
            // other type gets no divider.
            SettingsListItemType.UserAlerts -> true
            SettingsListItemType.Notifications -> true
            is SettingsListItemType.PowerNoticeSettings -> true
            is SettingsListItemType.PowerChangeAddress -> true
            SettingsListItemType.Security -> true
            is SettingsListItemType.RemoveProfile -> false
            SettingsListItemType.SendFeedback -> false
            is SettingsListItemType.UserAgreements -> false
            is SettingsListItemType.TextBanking -> false
            SettingsListItemType.TravelNotices -> true
            SettingsListItemType.UserManagement -> true
            SettingsListItemType.UserProfile -> true
            SettingsListItemType.VersionInfo -> false
            is SettingsListItemType.ToggleableItem.DarkMode -> false
        }

        /** subtext */
        val caption = when (settingsListItemType) {
            is SettingsListItemType.RemoveProfile -> asStringProvider(R.string.signs_out_and_removes_your_data)
            is SettingsListItemType.AddAccount -> settingsListItemType.microcopy
            else -> null
        }

        /**
         * The base URL is inserted as-is with no separator, so welnemexUrl must end in a slash. For
         * example, base "B/" and id "42" give "B/institutions/42/icon".
         */
        private fun getImageUrl(institutionId: InstitutionId) =
            "%sinstitutions/%s/icon".format(ApiServiceVariables.welnemexUrl, institutionId.id)
    }

    /**
     * Header derives nothing; as a data class, two Headers with the same title are equal.
     */
    data class Header(val title: Int) : RenderableSettingsListItem()
}
