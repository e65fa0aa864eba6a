package com.welnemex.android.dashboard.presentation.cardmanagement

import com.welnemex.android.institution.model.PrimaryInstitution

/**
 * The card management card's menu: travel notices are offered when the institution has them.
 */
data class CardManagementCardMenuViewState(
    val travelNoticesEnabled: Boolean,
) {
    fun updateWithInstitution(institution: PrimaryInstitution): CardManagementCardMenuViewState =
        copy(travelNoticesEnabled = institution.abilities.travelNotices)
}
