package com.welnemex.android.institutionlink.navigation

import android.os.Parcelable
import com.welnemex.android.institutionlink.R
import kotlinx.parcelize.Parcelize

object InstitutionLinkDestinations {

    object JavascriptBridgeWebView {
        val id = R.id.institution_link_destinations_javascript_bridge_web_view

        /**
         * The url is an institution link's single sign-on address, already authenticated by the
         * institution, so the web view adds no Welnemex credentials unless asked to.
         */
        @Parcelize
        data class Args(
            val url: String,
            val title: String,
            val authenticatedByWelnemex: Boolean = false,
        ) : Parcelable
    }
}
