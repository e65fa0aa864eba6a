package com.welnemex.android.document.navigation

import android.os.Parcelable
import com.welnemex.android.document.R
import kotlinx.parcelize.Parcelize

object DocumentDestinations {

    object Documents {
        val id = R.id.document_destinations_documents

        /**
         * Without an account id the list shows every account's documents; isPrimaryDestination
         * marks the list as the screen opened directly from the drawer or settings.
         */
        @Parcelize
        data class Args(
            val accountId: String? = null,
            val isPrimaryDestination: Boolean = false,
        ) : Parcelable
    }
}
