package com.welnemex.android.organization.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object OrganizationDestinations {

    /**
     * The organization's user management: the users, one user's overview, and that user's
     * permissions and accounts. Its screens share the users list view model, scoped to this graph.
     */
    object UserManagement {
        val id: Int = newActionId()

        /** The organization whose users are managed. */
        @Parcelize
        data class Args(val organizationId: String) : Parcelable

        /** The users beside the selected user's overview, on tablets. */
        object UserDualPane {
            val id: Int = newActionId()
        }

        object UserOverview {
            val id: Int = newActionId()

            val toEntitlements: Int = newActionId()
            val toAccountList: Int = newActionId()

            @Parcelize
            data class Args(val organizationId: String, val userId: String) : Parcelable
        }

        object EntitlementList {
            val id: Int = newActionId()

            @Parcelize
            data class Args(val organizationId: String, val userId: String, val userName: String, val accountId: String? = null) : Parcelable
        }

        object AccountList {
            val id: Int = newActionId()

            /** An account's entitlements. */
            val toEntitlements: Int = newActionId()

            @Parcelize
            data class Args(val organizationId: String, val userId: String, val userName: String) : Parcelable
        }
    }
}
