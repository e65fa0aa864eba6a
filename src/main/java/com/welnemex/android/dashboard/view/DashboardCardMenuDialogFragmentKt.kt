package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

/**
 * Ad cards share the standard branch, so only the fields common to standard cards are stored for
 * them.
 */
@Suppress("SpellCheckingInspection")
internal fun UserDashboardCardConfiguration.toParcelable() =
    ParcelableUserDashboardCardConfiguration(
        card = when (card) {
            is DashboardCard.DashboardStandardCard,
            is DashboardCard.DashboardAdCard -> {
                ParcelableDashboardCard.ParcelableDashboardStandardCard(
                    id = card.id.id,
                    type = card.type,
                    title = card.title,
                    description = card.description,
                    defaultSize = card.defaultSize,
                    availableSizes = card.availableSizes
                )
            }

            is DashboardCard.DashboardPluginCard -> {
                // When cardAction is null, both cardActionLabel and cardActionInstitutionLinkId
                // are stored as null.
                ParcelableDashboardCard.ParcelableDashboardPluginCard(
                    id = card.id.id,
                    title = card.title,
                    description = card.description,
                    type = card.type,
                    enabled = card.enabled,
                    initialHeight = card.initialHeight,
                    icon = card.icon,
                    institutionLinkId = card.institutionLinkId,
                    cardActionLabel = card.cardAction?.label,
                    cardActionInstitutionLinkId = card.cardAction?.institutionLinkId
                )
            }
        },
        currentSize = size
    )

@Suppress("SpellCheckingInspection")
internal fun ParcelableUserDashboardCardConfiguration.toDomain(): UserDashboardCardConfiguration {
    // This when expression has no else branch, so adding another parcelable card type requires a
    // new branch here.
    val card: DashboardCard = when (card) {
        is ParcelableDashboardCard.ParcelableDashboardStandardCard -> {
            DashboardCard.DashboardStandardCard(
                id = DashboardCardId(card.id),
                type = card.type,
                title = card.title,
                description = card.description,
                defaultSize = card.defaultSize,
                availableSizes = card.availableSizes
            )
        }

        is ParcelableDashboardCard.ParcelableDashboardPluginCard -> {
            // A label with a null institution link id gives a null action. In that case the label
            // is dropped.
            val action = card.cardActionLabel
                ?.let { cardActionLabel ->
                    card.cardActionInstitutionLinkId?.let { institutionLinkId ->
                        DashboardPluginCardAction(cardActionLabel, institutionLinkId)
                    }
                }
            DashboardCard.DashboardPluginCard(
                id = DashboardCardId(card.id),
                type = card.type,
                title = card.title,
                description = card.description,
                enabled = card.enabled,
                initialHeight = card.initialHeight,
                icon = card.icon,
                institutionLinkId = card.institutionLinkId,
                cardAction = action
            )
        }
    }

    // The parcelable's currentSize becomes the domain size.
    return UserDashboardCardConfiguration(
        card = card,
        size = currentSize
    )
}
