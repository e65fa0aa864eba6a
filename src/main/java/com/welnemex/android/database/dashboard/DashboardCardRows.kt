/*
 * Maps dashboard rows between cursors and models: available cards, the user's card configurations,
 * and the account mode as an integer. Card types and sizes are stored by enum name and read back
 * with valueOf, so a renamed or removed constant makes reading old rows throw. On read, the stored
 * card type picks the model class; on write, only plugin cards fill the plugin columns.
 */
package com.welnemex.android.database.dashboard

import android.database.Cursor
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString

internal fun Cursor.toDashboardCard(): DashboardCard {
    val id = DashboardCardId(getString(AvailableDashboardCardsTable.ID))
    // valueOf throws IllegalArgumentException for a stored name that DashboardCardType lacks.
    val type = DashboardCardType.valueOf(getString(AvailableDashboardCardsTable.TYPE))
    val title = getString(AvailableDashboardCardsTable.TITLE)
    val description = getString(AvailableDashboardCardsTable.DESCRIPTION)
    return when (type) {
        // Ad cards keep only their id; the title and description read above are dropped.
        DashboardCardType.AD -> DashboardCard.DashboardAdCard(id)
        DashboardCardType.PLUGIN_FRAMEWORK -> DashboardCard.DashboardPluginCard(
            id = id,
            type = type,
            title = title,
            description = description,
            enabled = getBoolean(AvailableDashboardCardsTable.ENABLED),
            initialHeight = getInt(AvailableDashboardCardsTable.INITIAL_HEIGHT),
            icon = getString(AvailableDashboardCardsTable.ICON),
            institutionLinkId = getString(AvailableDashboardCardsTable.INSTITUTION_LINK_ID),
            cardAction = getNullableString(AvailableDashboardCardsTable.ACTION_LABEL)?.let { label ->
                getNullableString(AvailableDashboardCardsTable.ACTION_INSTITUTION_LINK_ID)?.let { DashboardPluginCardAction(label, it) }
            },
        )
        else -> DashboardCard.DashboardStandardCard(
            id = id,
            type = type,
            title = title,
            description = description,
            defaultSize = DashboardCardSize.valueOf(getString(AvailableDashboardCardsTable.DEFAULT_SIZE)),
            availableSizes = getString(AvailableDashboardCardsTable.AVAILABLE_SIZES).split(',')
                .filter { it.isNotEmpty() }.map(DashboardCardSize::valueOf).toSet(),
        )
    }
}

/**
 * Writes the common columns for every card type, including plugin cards, and the plugin columns
 * only for plugin cards.
 */
internal fun DashboardCard.toContentValues() = DatabaseColumnContentValues().apply {
    put(AvailableDashboardCardsTable.ID, id.id)
    put(AvailableDashboardCardsTable.TYPE, type.name)
    put(AvailableDashboardCardsTable.TITLE, title)
    put(AvailableDashboardCardsTable.DESCRIPTION, description)
    put(AvailableDashboardCardsTable.DEFAULT_SIZE, defaultSize.name)
    // Joined with a bare comma to match the split on read; an empty set writes an empty string.
    put(AvailableDashboardCardsTable.AVAILABLE_SIZES, availableSizes.joinToString(",") { it.name })
    // this@toContentValues names the card, since inside apply a plain this is the content values.
    if (this@toContentValues is DashboardCard.DashboardPluginCard) {
        put(AvailableDashboardCardsTable.ENABLED, enabled)
        put(AvailableDashboardCardsTable.INITIAL_HEIGHT, initialHeight)
        put(AvailableDashboardCardsTable.ICON, icon)
        put(AvailableDashboardCardsTable.INSTITUTION_LINK_ID, institutionLinkId)
        // With no action, both action columns are written as null, which reads back as no action.
        put(AvailableDashboardCardsTable.ACTION_LABEL, cardAction?.label)
        put(AvailableDashboardCardsTable.ACTION_INSTITUTION_LINK_ID, cardAction?.institutionLinkId)
    }
}

/**
 * Unknown size names make valueOf throw here too.
 */
internal fun Cursor.toDashboardCardConfiguration() = DashboardCardConfiguration(
    id = DashboardCardId(getString(DashboardCardConfigurationsTable.CARD_ID)),
    size = DashboardCardSize.valueOf(getString(DashboardCardConfigurationsTable.SIZE)),
)

internal fun DashboardCardConfiguration.toContentValues() = DatabaseColumnContentValues().apply {
    put(DashboardCardConfigurationsTable.CARD_ID, id.id)
    put(DashboardCardConfigurationsTable.SIZE, size.name)
}

/** The account mode is stored by its position in [DashboardAccountMode]. */
internal fun DashboardAccountMode.toInt(): Int = ordinal

/**
 * Reverses toInt by position: a number outside the range of DashboardAccountMode indexes throws
 * ArrayIndexOutOfBoundsException, and reordering the enum changes what stored numbers mean.
 */
internal fun Int.toDashboardAccountMode(): DashboardAccountMode = DashboardAccountMode.values()[this]
