/*
 * Declares navigation identifiers for three developer-option screens: each screen has a
 * destination id, and the main screen also has two action ids leading to the theme and
 * configuration screens. Each Args object has no fields, so these screens open without parameters.
 */
package com.welnemex.android.developeroptions

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object DeveloperOptionsDestinations {

    object DeveloperOptions {
        val id = R.id.developer_options
        /**
         * Both action ids are created when DeveloperOptions is first accessed, through newActionId
         * rather than resource ids.
         */
        val toInstitutionTheme = newActionId()
        val toInstitutionConfiguration = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object DeveloperInstitutionTheme {
        val id = R.id.developer_options_institution_theme

        @Parcelize
        object Args : Parcelable

    }

    object DeveloperInstitutionConfiguration {
        val id = R.id.developer_options_institution_configuration

        @Parcelize
        object Args : Parcelable

    }

}
