/*
 * Gathers the navigation destination ids, action ids and argument types for the institution
 * screens into nested singleton objects. Each destination exposes its resource id, and some add
 * action ids from newActionId and a Parcelable Args type, which is a data-free object except for
 * the credentials screen, whose Args carries a String id.
 */
package com.welnemex.android.institution.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object InstitutionDestinations {

    object Support {
        val id = R.id.institution_destinations_support

        @Parcelize
        object Args : Parcelable
    }

    object Locations {
        val id = R.id.institution_destinations_locations

        @Parcelize
        object Args : Parcelable
    }

    object AddAccountLandingPage {
        val id = R.id.institution_destinations_add_account_landing_page

        /**
         * These properties are initialized once, when AddAccountLandingPage is first accessed, so
         * each keeps the same value for the life of the process.
         */
        val toExternalTransferAccountSetUp = newActionId()
        val toInstitutionSearch = newActionId()
        val toInstitutionLinkTab = newActionId()
        val toJavaScriptBridge = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object AddInstitutionFlow {
        val id = R.id.add_institution_flow_parent

        val startingDestination = AddInstitutionCredentials.id

        object AddInstitutionCredentials {
            val id = R.id.fragment_add_institution_credentials

            @Parcelize
            data class Args(val id: String) : Parcelable
        }
    }

    object AddInstitutionSearch {
        val id = R.id.institution_destinations_add_institution_search

        val toExternalTransferAccountSetUp = newActionId()
        val toInstitutionCredentials = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    /**
     * Unlike the other destinations, this one declares only an id, with no Args type or action
     * ids.
     */
    object CustomTab {
        val id = R.id.institution_destinations_custom_tab
    }
}
