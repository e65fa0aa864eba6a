/*
 * Groups navigation identifiers and argument types for five alert-configuration screens, with one
 * nested object per screen. Each object holds the screen's destination id from resources, and most
 * also declare action ids from newActionId for the transitions leaving that screen. Every object
 * has a Parcelable Args type describing the data passed to it.
 */
package com.welnemex.android.alertconfig.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.alertconfig.R
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

internal object AlertConfigDestinations {
    object AccountAlertCategoriesList {
        @IdRes
        val id = R.id.alert_config_destinations_account_alert_categories_list
        @IdRes
        val toAccountAlertsList = newActionId()
        @IdRes
        val toLegacyAlerts = newActionId()
        /**
         * This is a separate action id from toLegacyAlerts, even though both come from the same
         * newActionId source.
         */
        @IdRes
        val skipToLegacyAlerts = newActionId()

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    object AccountAlertsList {
        @IdRes
        val id = R.id.alert_config_destinations_account_alerts_list
        @IdRes
        val toAlertTypeSettings = newActionId()
        @IdRes
        val toLegacyAlerts = newActionId()


        /**
         * accountName is nullable, so callers may navigate here without a display name, while
         * accountId and categoryId are required.
         */
        @Parcelize
        data class Args(
            val accountId: String,
            val categoryId: String,
            val accountName: String?,
        ) : Parcelable
    }

    object AccountAlertTypeSettings {
        @IdRes
        val id = R.id.alert_config_destinations_account_alert_type_settings

        @Parcelize
        data class Args(
            val accountId: String,
            val alertId: String,
        ) : Parcelable
    }

    object UserAlertsList {
        @IdRes
        val id = R.id.alert_config_destinations_user_alerts_list
        @IdRes
        val toAlertTypeSettings = newActionId()

        /**
         * The user alerts list takes no arguments, so Args is a parcelable singleton rather than a
         * data class.
         */
        @Parcelize
        object Args : Parcelable
    }

    object UserAlertTypeSettings {
        @IdRes
        val id = R.id.alert_config_destinations_user_alert_type_settings

        /**
         * This screen identifies the alert by its type string alone, unlike
         * AccountAlertTypeSettings, which needs both an account id and an alert id.
         */
        @Parcelize
        data class Args(val alertType: String) : Parcelable
    }
}
